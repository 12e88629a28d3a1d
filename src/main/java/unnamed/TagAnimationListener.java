/*
 * Copies each animated value into the tag view's ripple radius and resets it to 0 once the value
 * reaches the threshold, then asks for a redraw. With a threshold of 40, a value of 39.5 gives a
 * radius of 39.5 and 40 gives 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import co.lujun.androidtagview.TagView;

public final class TagAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public TagAnimationListener(TagView tv, float f) {
        this.tagView = tv;
        this.threshold = f;
    }
    public final TagView tagView;
    public final float threshold;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float f = ((Float) it.getAnimatedValue()).floatValue();
        TagView tv = this.tagView;
        Float f2 = 0.0F;
        tv.rippleRadius = f >= this.threshold ? f2 : (float)f;
        // postInvalidate is used because it may be called off the UI thread.
        tv.postInvalidate();
    }
}
