/*
 * Moves the highlight of the popup's index adapter to the tapped row and then closes the popup.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvador.framework.widget.TvVideoIndexPopup

/** A tap in TvVideoIndexPopup's grid: that entry becomes the selected one and the drawer closes. */
class VideoIndexClickListener(private val popup: TvVideoIndexPopup, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Works on popup.adapter rather than the adapter argument, so the popup's own index grid
        // is the one updated.
        val indexAdapter = popup.adapter
        val previous = indexAdapter.selectedPosition
        indexAdapter.selectedPosition = position
        // Both rows are redrawn so the old highlight clears and the new one shows; tapping the
        // selected row again redraws that row twice.
        indexAdapter.notifyItemChanged(previous)
        indexAdapter.notifyItemChanged(position)
        popup.dismiss()
    }
}
