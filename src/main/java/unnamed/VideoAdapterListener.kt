/*
 * Tap handler that builds a list of videos around the tapped one, stores it in the shared
 * AppState.remoteConfig and only then starts TikTokPlayActivity.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvador.framework.activity.TikTokPlayActivity

/**
 * Taps in YouGuoVideoListFragment's grid: the tapped video and the ones after it (from two before
 * it) go to the short-video player through AppState.remoteConfig.
 */
class VideoAdapterListener(private val fragment: YouGuoVideoListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap on a non-Video item is ignored.
        val video = adapter.getItem(position) as? Video ?: return
        val items = adapter.data
        val videos = ArrayList<Video>()
        // Example: tapping index 5 of 10 copies indices 3 to 9, and tapping index 1 starts at 0.
        // Non-Video entries in that range are skipped, and indexOf finds the first equal item, so
        // with duplicates the window starts from the first copy.
        for (i in maxOf(items.indexOf(video) - 2, 0) until items.size) {
            (items[i] as? Video)?.let { videos.add(it) }
        }
        // Also records the fragment's current page and the tapped video's channel, id and source.
        AppState.remoteConfig = RemoteFinished(videos, video.channel, video.id, fragment.page, video.source)
        TikTokPlayActivity.Companion().launch(fragment.requireContext())
    }
}
