/*
 * Handles channel picks on the TV detail screen, and all of them work through shared fragment
 * state. TvTitleItemClickListener puts locked positions behind checkVipPermission and then calls
 * select. The drawer listener reuses that path against the fragment's title adapter, and
 * VideoSourceItemClickListener switches to another source's video. Every switch resets the
 * fragment's sources before playback starts.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A tap on a channel of the TV detail screen's list: a channel locked for non-VIP users (its
 * 0-based position in mSourceUrls) asks for VIP first; another channel than the playing one becomes the
 * video and plays from the start.
 */
class TvTitleItemClickListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Timber.d(fragment.mSourceUrls.toString())
        // mSourceUrls is read here as the set of locked positions; select runs only from the
        // success callback, so without it the selection stays as it was.
        if (fragment.mSourceUrls.contains(position)) {
            fragment.checkVipPermission(1, object : SuccessCallback {
                override fun success() {
                    select(adapter, position)
                }
            })
            return
        }
        select(adapter, position)
    }

    private fun select(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val titleAdapter = fragment.mTvTitleAdapter
        // Tapping the channel already playing does nothing.
        if (position == titleAdapter.selectedIndex) {
            return
        }
        titleAdapter.setSelectedIndex(position)
        fragment.mVideo = adapter.getItem(position) as Video
        fragment.resetSources()
        // A channel listed without its streams loads its detail first (RefreshTask plays it).
        if (fragment.mVideo.medias.isNullOrEmpty()) {
            fragment.lifecycleScope.launch { RefreshTask(fragment, true, false, null).invoke(this) }
        } else {
            fragment.playSource(position, true, true)
        }
        // Cleared on every real switch, including the path that loads the detail first.
        fragment.mPlayPosition = 0L
    }
}

/** The pick in the TV screen's channel drawer (TvTitleIndexPopup): same as a tap on the list. */
class TitleIndexSelectListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes the fragment's own title adapter instead of the drawer's adapter, so select looks
        // up the item at the same position in the main list.
        TvTitleItemClickListener(fragment, kind).onItemClick(fragment.mTvTitleAdapter, view, position)
    }
}

/** A tap on another source found for the video: that source's video becomes the one played. */
class VideoSourceItemClickListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val channels = fragment.mVideoSourceAdapter
        val channel = channels.getItem(position)
        // A source with no entry in the videos map is ignored, and the highlight and playback stay
        // unchanged.
        val video = channels.videos[channel.id] ?: return
        channels.setSelectedIndex(position)
        fragment.source = channel
        fragment.mVideo = video
        fragment.binding.detailSourceName.text = channel.name
        fragment.resetSources()
        // Keeps the current mPlayIndex, so the same episode index plays in the new source's video.
        fragment.playVideoMedia(fragment.mPlayIndex, true, true)
    }
}
