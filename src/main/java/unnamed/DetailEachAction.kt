/*
 * Body of an onEach operator that logs how many medias each received Video holds; a null list logs
 * as null.
 */
package unnamed

import timber.log.Timber

/** Each detail the server refresh of MovieDetailFragment returns: logged. */
class DetailEachAction : suspend (Video) -> Unit {
    override suspend fun invoke(video: Video) {
        Timber.d("server detail received, medias: ${video.medias?.size}")
    }
}
