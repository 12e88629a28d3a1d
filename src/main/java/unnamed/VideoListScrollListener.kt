/*
 * Toggles YouGuoVideoListFragment's top button on each scroll, using the list's scroll offset.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** YouGuoVideoListFragment's list scrolling: the "top" button shows once the list is past one screen. */
class VideoListScrollListener(private val fragment: YouGuoVideoListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: an offset of 2100 against a height of 1900 shows the button, and an offset of
        // 1900 hides it.
        val farDown = recyclerView.computeVerticalScrollOffset() > recyclerView.height
        fragment.binding.btnTop.visibility = if (farDown) View.VISIBLE else View.GONE
    }
}
