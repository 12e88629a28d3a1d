/*
 * Appends to the series adapter the medias an updated video carries beyond those already listed,
 * but only when the update matches the shown video's source and id. Each new media is added in its
 * own coroutine on the fragment's lifecycle scope. Any exception is logged and swallowed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun MovieDetailFragment.ServerVideoSyncJob(updatedVideo: Video) {
    try {
        // A mismatch means the update belongs to another video, so nothing is added.
        if (mVideo.source != updatedVideo.source || mVideo.id != updatedVideo.id) {
            Timber.e("Server update source/id mismatch")
            return
        }
        Timber.d("Server update medias: ${updatedVideo.medias?.size}")
        val newMedias = updatedVideo.medias
        if (newMedias.isNullOrEmpty()) {
            return
        }
        val currentSeriesSize = mSeriesAdapter.items.size
        // Only the medias beyond the ones already shown are appended
        var differentMedias: ArrayList<Media>? = null
        // Example: with 5 listed items and 8 new medias, indices 5 to 7 are added. An empty
        // adapter gets nothing.
        if (newMedias.isNotEmpty() && mSeriesAdapter.items.isNotEmpty()
            && newMedias.size > mSeriesAdapter.items.size
        ) {
            differentMedias = ArrayList()
            for (index in currentSeriesSize until newMedias.size) {
                differentMedias.add(newMedias[index])
            }
        }
        differentMedias?.let { diffMedias ->
            Timber.i("Server add new medias: ${diffMedias.size}")
            diffMedias.forEach { media ->
                lifecycleScope.launch { mSeriesAdapter.add(media) }
            }
        }
    } catch (e: Exception) {
        Timber.e("videoNodeList process error after server add new medias")
    }
}
