/*
 * Pairs a context with an integer version in one immutable value; nothing here checks either of
 * them.
 */
package unnamed;

import android.content.Context;

/** The application context the in-app update component is built with. */
public final class AppContextModule {
    public final Context context;
    /** The update library's component version. */
    public final int version;

    public AppContextModule(Context context, int version) {
        this.context = context;
        this.version = version;
    }
}
