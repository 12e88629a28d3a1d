/*
 * One updater per searched title collects a flow of Video results; the shared IntRef is read and
 * written only inside the main-thread block, which keeps it in step with the adapter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Puts the details of a title found on another site (searched by MovieDetailFragment's "other
 * sources") in the screen's sources row. The first result adds an entry and keeps its position in
 * `position` (-1 until then); later results for the same title replace that entry.
 */
class ResultUpdater(
    private val fragment: MovieDetailFragment,
    private val position: Ref.IntRef,
    private val found: Video,
) : FlowCollector<Video> {
    override suspend fun emit(value: Video) {
        // The log names the searched video, not the emitted one.
        Timber.d("search result ${found.title} ${found.source}")
        // The label is the emitted video's media count as text, or "..." when it has no media
        // list.
        val item = VideoSourceItem(value, value.medias?.size?.toString() ?: "...")
        withContext(Dispatchers.Main) {
            val adapter = fragment.videoSourceAdapter
            val index = position.element
            // The bounds check also covers a list cleared since the first result, which then gets
            // a fresh entry.
            if (index >= 0 && index < adapter.data.size) {
                adapter.setData(index, item)
            } else {
                adapter.addData(item)
                position.element = adapter.data.size - 1
            }
        }
    }
}
