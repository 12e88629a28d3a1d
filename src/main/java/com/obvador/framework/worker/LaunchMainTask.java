/*
 * Holds an activity and, when run as a timer task, starts MainActivity from it with
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is brought forward rather than
 * stacked again.
 */
package com.obvador.framework.worker;

import android.app.Activity;
import android.content.Intent;

import com.obvador.framework.activity.MainActivity;

import java.util.TimerTask;

public final class LaunchMainTask extends TimerTask {

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public LaunchMainTask(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The activity given at construction; it is the context used for startActivity when the task
     * fires.
     */
    public final Activity activity;
}
