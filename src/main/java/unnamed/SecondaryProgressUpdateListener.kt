/*
 * On every animation frame it sets the bar's secondaryProgress to the animated value. The animator
 * must produce Int values, or the cast throws ClassCastException.
 */
package unnamed

import android.animation.ValueAnimator

/**
 * Moves the progress dialog's secondary bar along with the animator's value.
 */
class SecondaryProgressUpdateListener(private val helper: LoadingDialogHelper) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.progressBar.secondaryProgress = animation.animatedValue as Int
    }
}
