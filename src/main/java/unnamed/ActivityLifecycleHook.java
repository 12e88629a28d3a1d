/*
 * ActivityCallbacks overwrites the public resumed field on every resume and never clears it, so
 * the field holds the last resumed activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/** Tracks which activity is resumed, for analytics. */
public final class ActivityLifecycleHook {
    private final Application application;
    public Activity resumed;

    public ActivityLifecycleHook(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
