/*
 * Checked exception for a failed WebView setup, keeping the underlying cause.
 */
package unnamed;

public final class WebViewInitException extends Exception {
    public WebViewInitException(Throwable cause) {
        super("Webview initialization failed.", cause);
    }
}
