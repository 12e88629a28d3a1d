/*
 * Sign-in callback that, on any signed day, launches CommonFragmentActivity from the main activity
 * with true; the day number is ignored.
 */
package com.obvador.framework.activity;

import unnamed.OnSignCallback;

public final class TodaySignCallback implements OnSignCallback {
    public final MainActivity activity;

    public TodaySignCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSignDay(int i) {
        CommonFragmentActivity.LAUNCHER.launch(this.activity, true);
    }
}
