/*
 * Sends every line to Timber at debug level through a "%s" format, so percent signs in bodies or
 * headers are printed literally rather than read as format codes.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/** The workers' HTTP log: OkHttp's logging interceptor writes each line to Timber under "OkHttp". */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Timber.Forest.tag("OkHttp").d("%s", message);
    }
}
