/*
 * Marks a failed load: clearing adState.ready steers VideoLoadCompleteHandler to refresh the
 * state, and isLoadingVideo is reset.
 */
package unnamed

import timber.log.Timber

class VideoLoadErrorHandler(
    private val fragment: MovieDetailFragment,
    private val adState: AdReadyState,
) {
    fun handle(error: Throwable) {
        Timber.d("handle video error ${fragment.snackbar} $error")
        adState.ready = false
        fragment.isLoadingVideo = false
    }
}
