/*
 * Counts down from a given number of milliseconds in one-second steps, pushing the whole remaining
 * seconds to the fragment on each tick and 0 on finish.
 */
package unnamed;

import android.os.CountDownTimer;

public final class GiftCountDownTimer extends CountDownTimer {
    public final GiftTimerFragment fragment;

    public GiftCountDownTimer(GiftTimerFragment giftTimerFragment, long j) {
        super(j, 1000L);
        this.fragment = giftTimerFragment;
    }

    @Override
    public final void onTick(long j) {
        GiftTimerFragment.postRemainingTime(this.fragment, j / 1000);
    }

    @Override
    public final void onFinish() {
        GiftTimerFragment.postRemainingTime(this.fragment, 0L);
        // Clearing the field lets startCountDown create a new timer later.
        this.fragment.countDownTimer = null;
    }
}
