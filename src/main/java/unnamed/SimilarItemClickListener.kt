/*
 * Reads the tapped item back from the adapter and ignores anything that is not a Video. A Video
 * goes to changeVideo with both flags true.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on a similar title under MovieDetailFragment's player: switches the screen to that video. */
class SimilarItemClickListener(private val fragment: MovieDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as? Video ?: return
        fragment.changeVideo(item, true, true)
    }
}
