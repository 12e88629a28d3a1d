/*
 * Lifecycle callbacks that keep AppState.activities in creation order and set
 * AppState.appInForeground from resume and pause events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps AppState.activities as the stack of live activities (top = last). */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding means each activity appears only once, and a repeated one moves
        // to the end.
        AppState.activities.remove(activity);
        AppState.activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        AppState.appInForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The flag follows the last resume or pause, so it is briefly false while one activity
        // pauses before the next one resumes.
        AppState.appInForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppState.activities.remove(activity);
    }
}
