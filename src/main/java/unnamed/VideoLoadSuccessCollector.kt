/*
 * Replaces the fragment's video with each emitted one, sets adState.ready so completion goes on to
 * nodes, and clears the loading and play-message flags.
 */
package unnamed

import timber.log.Timber

class VideoLoadSuccessCollector(
    private val fragment: MovieDetailFragment,
    private val adState: AdReadyState,
) {
    fun collect(video: Video) {
        Timber.d("load video done ${video.id} $video")
        fragment.mVideo = video
        adState.ready = true
        fragment.hasShownPlayMessage = false
        fragment.isLoadingVideo = false
        Timber.d("load video done")
    }
}
