/*
 * Routes player-controller clicks to MovieDetailFragment methods; the more and share tasks run in
 * the fragment's lifecycleScope, so they are cancelled when its lifecycle is destroyed.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/** The player-controller clicks of MovieDetailFragment: back, cast, episode steps, episode list and more. */
class ControllerCallback(private val fragment: MovieDetailFragment) : MetaListener {
    override fun onBackClick(v: View?) {
        fragment.activity?.finish()
    }

    override fun onCastClick(v: View?) {
        fragment.processSelectedMedias(fragment.video, fragment.playerSourceAdapter.data)
    }

    override fun onMenuClick(v: View?) {
        // showMediaIndex needs the clicked view, so a null view skips it.
        if (v != null) fragment.showMediaIndex(v)
    }

    override fun onMoreClick(v: View?) {
        fragment.lifecycleScope.launch(block = MoreActionTask(fragment))
    }

    override fun onShareClick(v: View?) {
        // Share starts the same MoreActionTask as more.
        fragment.lifecycleScope.launch(block = MoreActionTask(fragment))
    }

    override fun onPrevClick(v: View?) {
        // Example: selectedIndex 3 selects episode 2; at index 0 the result is -1 and the click
        // does nothing.
        val index = fragment.seriesAdapter.selectedIndex - 1
        if (index >= 0) {
            fragment.selectEpisode(index, false, true)
        }
    }

    override fun onNextClick(v: View?) {
        fragment.playNextEpisode()
    }

    override fun onUnlockClick(v: View?) {
        fragment.updateVipBanner()
    }
}
