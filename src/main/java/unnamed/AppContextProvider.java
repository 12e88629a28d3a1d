/*
 * Reads FrameworkData.context on every call, so that field must be set before the first get.
 */
package unnamed;

import android.content.Context;

/** The application context. */
public final class AppContextProvider {
    private AppContextProvider() {}

    public static Context get() {
        return FrameworkData.context.getApplicationContext();
    }
}
