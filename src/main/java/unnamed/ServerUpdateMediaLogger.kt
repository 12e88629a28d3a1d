/*
 * Logs at debug level the received node's media count, or null.
 */
package unnamed

import timber.log.Timber

suspend fun MovieDetailFragment.ServerUpdateMediaLogger(video: VNode) {
    Timber.d("Server update received, medias: ${video.medias?.size}")
}
