/*
 * Encodes the medias and, on the main thread, inserts them with the current video at the top of
 * the source list.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MovieDetailFragment.UpdateCurrentVideoSourceJob(mediaList: List<Media>) {
    val sourceString = MediaSourceEncoder.encode(mediaList)
    withContext(Dispatchers.Main) {
        mVideoSourceAdapter.add(0, VideoSourceItem(mVideo, sourceString))
    }
}
