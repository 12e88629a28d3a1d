/*
 * Collects page 1 of the related flow on the IO dispatcher. A failure is logged and ends the
 * collection, keeping whatever items arrived before it. The current video is removed by id before
 * the grid's list is replaced.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import timber.log.Timber

/** Loads the titles related to MovieDetailFragment's video from its site into the similar-titles grid. */
class SeriesExtraTask(private val list: List<Media>, private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val related = fragment.source.loadRelated(fragment.video, 1, null)
            .flowOn(Dispatchers.IO)
            .catch { Timber.e(it) }
            .toList()
        fragment.similarAdapter.setList(related.filter { it.id != fragment.video.id })
    }
}
