/*
 * After a video load ends, tells the fragment that loading finished and then picks the next step
 * from adState.ready. When ready is true, it loads nodes if the video has none or caches a node if
 * it has some. When ready is false, as VideoLoadErrorHandler leaves it, it refreshes the video
 * state instead.
 */
package unnamed

import kotlinx.coroutines.launch
import timber.log.Timber

class VideoLoadCompleteHandler(
    private val fragment: MovieDetailFragment,
    private val adState: AdReadyState,
    private val cached: Boolean,
    private val fromCache: Boolean,
) {
    fun handle(cause: Throwable?) {
        Timber.d("load video complete")

        val currentIndex = fragment.playIndex
        fragment.onVideoLoadFinished()

        if (adState.ready) {
            val video = fragment.mVideo

            val nodes = video.nodes
            // Null and empty node lists are treated alike; each branch is launched in
            // fragmentScope rather than run inside the completion callback.
            if (nodes.isNullOrEmpty()) {
                fragment.fragmentScope.launch { fragment.loadNodes(cached, fromCache) }
            } else {
                fragment.fragmentScope.launch { fragment.cacheVideoNode(cached, fromCache) }
            }
        } else {
            fragment.fragmentScope.launch { RefreshVideoStateAction(fragment, cached).run() }
        }
    }
}
