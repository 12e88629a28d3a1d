package unnamed;

import timber.log.Timber;

/**
 * Stand-in for okhttp3.logging.HttpLoggingInterceptor.Logger (logging-interceptor is not on the
 * class path): writes each log line to Timber.
 */
public class HttpLogger {
    public void log(String message) {
        Timber.Forest.tag("OkHttp").d("%s", message);
    }
}
