/*
 * Gathers the medias of every video in the fragment's videoList into one list and shows the first
 * video's title, or "" when there are none. It then hands the list to the source adapter. With no
 * medias it calls playNextSource(null); otherwise it selects a valid index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Fills LiveDetailFragment's source list with the medias of its videos (the streams of the match)
 * and starts the saved or first one. The second argument is the unused continuation slot of the
 * Java call.
 */
class InitSourcesTask(private val fragment: LiveDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val medias = ArrayList<Media>()
        for (video in fragment.videoList) {
            // Videos whose medias is null add nothing.
            video.medias?.let { medias.addAll(it) }
        }
        val title = fragment.videoList.firstOrNull()?.title ?: ""
        fragment.binding.detailTitle.text = title
        fragment.playerSourceAdapter.setItems(medias)
        if (medias.isEmpty()) {
            fragment.playNextSource(null)
            return
        }
        // A stored index outside the list falls back to 0: with 3 medias, sourceIndex 4 becomes 0.
        // The index is written back so the fragment matches the started source.
        val index = if (fragment.sourceIndex in medias.indices) fragment.sourceIndex else 0
        fragment.sourceIndex = index
        fragment.selectSource(index, true)
    }
}
