/*
 * Runnable that removes the given activity lifecycle callbacks from the application when run, so
 * the removal can be handed to any executor or handler.
 */
package unnamed;

import android.app.Application;

public final class UnregisterLifecycleCallbackTask implements Runnable {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public UnregisterLifecycleCallbackTask(Application application, Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        this.application = application;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }

    @Override
    public final void run() {
        // The application and callbacks are captured at construction, so the callbacks removed are
        // the ones given then.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
