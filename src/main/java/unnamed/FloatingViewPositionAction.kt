/*
 * The position is fixed when the action is created; a tap scrolls smoothly back to it, however far
 * the list has moved since.
 */
package unnamed

import com.obvador.framework.activity.SearchActivity

/** Tap on the search screen's floating entry: scrolls the results to the position it was attached at. */
class FloatingViewPositionAction(private val activity: SearchActivity, private val position: Int) : () -> Unit {
    override fun invoke() {
        activity.binding.recyclerView.smoothScrollToPosition(position)
    }
}
