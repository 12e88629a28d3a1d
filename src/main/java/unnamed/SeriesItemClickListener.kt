/*
 * The tap handler delegates to playEpisode in the companion, so the same rule can be called
 * without a listener. A tap on the selected episode is ignored only while the player is playing,
 * so a paused selected episode is selected again. Positions in skipIndexes call selectEpisode only
 * from the success callback of checkVipThen. kind is stored but not read.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tap on an episode of MovieDetailFragment's episode row: plays it, behind the VIP check when it is locked. */
class SeriesItemClickListener(private val fragment: MovieDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        playEpisode(fragment, position)
    }

    companion object {
        /** Plays episode `position` unless it is already playing; a locked episode asks for VIP first. */
        fun playEpisode(fragment: MovieDetailFragment, position: Int) {
            if (position == fragment.seriesAdapter.selectedIndex && fragment.binding.detailPlayer.isPlaying) return
            if (fragment.skipIndexes.contains(position)) {
                fragment.checkVipThen(1, object : VipCheckCallback {
                    override fun success() {
                        fragment.selectEpisode(position, false, true)
                    }
                })
            } else {
                fragment.selectEpisode(position, false, true)
            }
        }
    }
}
