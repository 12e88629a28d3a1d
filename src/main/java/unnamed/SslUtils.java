/*
 * Builds one default trust manager and one TLS socket factory that uses it, each on first request,
 * and caches both, so the two getters hand out matching values for the whole process. Each method
 * holds the class lock, and getSSLSocketFactory can call getX509TrustManager because Java locks
 * are reentrant.
 */
package unnamed;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** TLS settings of the workers' HTTP clients: the platform's default trust store. */
public final class SslUtils {
    private static X509TrustManager trustManager;
    private static SSLSocketFactory socketFactory;

    private SslUtils() {
    }

    public static synchronized X509TrustManager getX509TrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure is wrapped in an IllegalStateException and leaves the cache empty.
                throw new IllegalStateException(e);
            }
            // If no X509 manager is found, nothing is cached, so a later call tries again after
            // this exception.
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
        }
        return trustManager;
    }

    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is sent, and a null random source
                // selects the default one.
                context.init(null, new TrustManager[]{getX509TrustManager()}, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return socketFactory;
    }
}
