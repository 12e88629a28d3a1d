/*
 * Registered as lifecycle callbacks. It points BaseApplication.currentActivity at the newest
 * created or resumed activity, and copies the resumed one into AnalyticsHub's hook when that hook
 * exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the application's current activity and start time up to date. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final BaseApplication application;

    public ActivityCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Setting the field again on resume makes an activity current again once the one above it
        // has gone.
        application.currentActivity = activity;
        if (AnalyticsHub.lifecycleHook != null) {
            AnalyticsHub.lifecycleHook.resumed = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is the current one, so destroying
        // a background activity leaves the foreground one in place.
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }
}
