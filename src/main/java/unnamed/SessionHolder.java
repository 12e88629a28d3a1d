/*
 * Read-side view of an HTTP exchange: credentials, auth token, named attributes and cookies, host,
 * path, method, secure and closed flags, URL resolution and the response. readBody can fail with
 * an interrupted I/O error or a protocol error.
 */
package unnamed;

import java.io.InterruptedIOException;

public interface SessionHolder {
    AuthInfo getCredentials();

    Object getAttribute(String name);

    CookieEntry getCookie(String name);

    String getHost();

    BodyContent readBody() throws InterruptedIOException, HttpProtocolError;

    void setAttribute(String name, Object value);

    String getPath();

    boolean isSecure();

    boolean isClosed();

    AuthInfo getAuthToken();

    String resolveUrl(String url);

    String getMethod();

    ResponseData getResponse();
}
