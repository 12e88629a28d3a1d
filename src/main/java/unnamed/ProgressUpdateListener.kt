/*
 * On every animation frame, copies the animator's current value into the helper's progress bar;
 * the animator must produce ints, or the cast throws.
 */
package unnamed

import android.animation.ValueAnimator

/**
 * Moves the progress dialog's bar along with the animator's value.
 */
class ProgressUpdateListener(private val helper: LoadingDialogHelper) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.progressBar.progress = animation.animatedValue as Int
    }
}
