/*
 * The row position is passed straight on as the episode index, so the drawer must list episodes in
 * the fragment's order.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A pick in MovieDetailFragment's full episode drawer (MediaIndexPopup): plays that episode like a tap in the row. */
class MediaIndexSelectListener(private val fragment: MovieDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SeriesItemClickListener.playEpisode(fragment, position)
    }
}
