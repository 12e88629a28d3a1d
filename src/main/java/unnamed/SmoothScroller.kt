/*
 * Smooth scroller that snaps to the start on both axes, so the target's top or left edge lines up
 * with the start of the list.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list smoothly so that the target item ends up at the top (the "back to top" buttons).
 */
class SmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    /** Scrolls recyclerView to position. */
    fun snapToPosition(recyclerView: RecyclerView, position: Int) {
        // The target has to be set before the scroll starts, because the layout manager scrolls
        // toward it. Without a layout manager nothing happens.
        targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(this)
    }
}
