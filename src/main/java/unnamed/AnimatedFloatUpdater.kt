/*
 * Copies each animated value into the owner's value; the animator must produce Float values, or
 * the cast fails.
 */
package unnamed

import android.animation.ValueAnimator

class AnimatedFloatUpdater(private val owner:AnimationHolder) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.value = animation.animatedValue as Float
    }
}
