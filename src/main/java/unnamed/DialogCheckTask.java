/*
 * TimerTask that posts a DialogShowEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

/** Asks the main screen to show its pending dialog, unless the screen is going away. */
public final class DialogCheckTask extends TimerTask {
    private final Activity activity;

    public DialogCheckTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run executes on the Timer's own thread. The isFinishing and isDestroyed checks stop the
        // event from going to a screen that is closing.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            EventBus.getDefault().post(new DialogShowEvent());
        }
    }
}
