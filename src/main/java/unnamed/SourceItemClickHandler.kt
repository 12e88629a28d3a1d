/*
 * Ignores a tap on the source that is both current and playing. In every other case, including the
 * current source while it is paused, it records the tapped index and has the fragment load that
 * source.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on one of LiveDetailFragment's stream sources: loads and plays it, unless it is the one playing. */
class SourceItemClickHandler(private val fragment: LiveDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == fragment.sourceIndex && fragment.binding.detailPlayer.isPlaying) return
        fragment.sourceIndex = position
        fragment.selectSource(position, true)
    }
}
