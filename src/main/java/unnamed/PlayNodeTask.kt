/*
 * Switching node stops the current playback and clears the sources. The node's medias are then
 * collected from the site on the IO dispatcher and handed to onVideoDataLoaded.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/** Switches MovieDetailFragment to node `index`: selects it, loads its medias and shows them as the episode list. */
class PlayNodeTask(private val index: Int, private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.vNodeAdapter
        // An out-of-range index, such as -1 or the list size, returns before anything is stopped.
        if (index < 0 || index >= adapter.data.size) return
        adapter.select(index)
        val node = adapter.data[index]
        Timber.d("playNode %s %s", index, node)
        fragment.stopPlayer()
        fragment.resetPlayerSources()
        // A loaded result with null medias is passed on as an empty list.
        fragment.source.loadNode(fragment.video, node, null)
            .flowOn(Dispatchers.IO)
            .catch { error ->
                Timber.e(error)
                // After a load error, playNextOrToast decides what follows; nothing more is
                // collected.
                fragment.playNextOrToast()
            }
            .collect { loaded -> fragment.onVideoDataLoaded(true, false, loaded.medias ?: ArrayList()) }
    }
}
