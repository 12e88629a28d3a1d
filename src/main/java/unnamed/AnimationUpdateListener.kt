/*
 * Copies each animation frame's value into the holder's fraction and, while the holder is marked
 * running, redraws the holder's view.
 */
package unnamed

import android.animation.ValueAnimator

class AnimationUpdateListener(private val owner: AnimationHolder) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.fraction = animation.animatedValue as Float
        if (owner.fraction < 5) owner.running = true
        if (owner.running) owner.view.invalidate()
    }
}
