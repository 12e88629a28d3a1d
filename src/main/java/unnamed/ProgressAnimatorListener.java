/*
 * Copies each animated Float from a ValueAnimator into the progress field of an
 * MNHudCircularProgressBar, then asks the bar to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.maning.mndialoglibrary.view.MNHudCircularProgressBar;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MNHudCircularProgressBar progressBar;

    public ProgressAnimatorListener(MNHudCircularProgressBar bar) {
        this.progressBar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.progressBar.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // postInvalidate can be called from any thread, unlike invalidate.
        this.progressBar.postInvalidate();
    }
}
