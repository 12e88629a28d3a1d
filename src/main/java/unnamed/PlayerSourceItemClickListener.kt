/*
 * Acts on the runtime type of target. The movie screen highlights the tapped row and plays its
 * Media itself. The TV screen switches sources by position. Any other target is ignored.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on a play source of the detail screens (MovieDetailFragment, TvCatalogDetailFragment): plays that source. */
class PlayerSourceItemClickListener(private val target: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (target) {
            is MovieDetailFragment -> {
                // A row that is not a Media is ignored before the highlight moves.
                val media = adapter.getItem(position) as? Media ?: return
                target.playerSourceAdapter.selectIndex(position)
                target.playMedia(media)
            }
            // A source other than the current one becomes the current one and plays its stored URL.
            is TvCatalogDetailFragment -> if (position != target.mSourcePosition) {
                target.mSourcePosition = position
                target.playSourceAt(position, false)
            }
        }
    }
}
