/*
 * Plain mutable state with no logic or locking; the two floats start at zero and running starts
 * false until an animator writes them.
 */
package unnamed

import android.view.View

/**
 * State an animator writes into for a view: the current animated value and fraction, and whether
 * the animation is running (the view is redrawn while it is).
 */
class AnimationHolder(val view: View) {
    var value: Float = 0f
    var fraction: Float = 0f
    var running: Boolean = false
}
