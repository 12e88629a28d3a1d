/*
 * Reports a finished media item for the fragment's current video through its source, passing
 * MediaOption.of(3).
 */
package unnamed

import timber.log.Timber

class MediaFinishLogger(
    private val media: Media,
    private val fragment: MovieDetailFragment,
) {
    fun log() {
        Timber.d("media finish $media")
        // Exceptions from the report are logged and swallowed, so they never reach the caller of
        // log().
        try {
            fragment.source.reportMedia(
                fragment.mVideo,
                media,
                MediaOption.of(3)
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
