/*
 * Handles a tap on a feed video. It collects the feed's videos into a list and stores it in
 * AppState.remoteConfig, together with the clicked video's channel, id and source and the
 * fragment's page. Only after that config is stored does it launch TikTokPlayActivity.
 */
package unnamed

import com.obvador.framework.activity.TikTokPlayActivity
import java.util.ArrayList

class TikTokVideoClickListener(private val fragment: VideoFeedFragment) : SettingChangeListener {

    override fun onVideoClicked(video: Video) {
        // Collect the videos starting two items before the clicked one for TikTok playback
        val videos = ArrayList<Video>()
        val adapter = fragment.mAdapter
        val items = (adapter as VideoFeedAdapter).data
        // If the clicked video is at index 5, collection starts at 3; at index 0 or 1, or when it
        // is not found (-1), it starts at 0.
        val startIndex = maxOf(items.indexOf(video) - 2, 0)
        for (i in startIndex until items.size) {
            val item = items[i]
            if (item is Video) {
                videos.add(item)
            }
        }
        AppState.remoteConfig = RemoteFinished(
            videoList = videos,
            channel = video.channel,
            videoId = video.id,
            pageIndex = fragment.mPagination,
            sourceId = video.source,
        )
        TikTokPlayActivity.launch(fragment.requireContext())
    }
}
