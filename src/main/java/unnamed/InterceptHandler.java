/*
 * Handler bound to the looper it is given; it keeps its client and does not override message
 * handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main-looper handler of a StreamInterceptClient (its handlerLazy). */
public final class InterceptHandler extends Handler {
    public final StreamInterceptClient client;

    public InterceptHandler(StreamInterceptClient client, Looper looper) {
        super(looper);
        this.client = client;
    }
}
