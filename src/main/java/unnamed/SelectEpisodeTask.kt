/*
 * Coroutine body that ignores its scope and hands the stored index and autoPlay flag to
 * MovieDetailFragment.selectEpisode, always with false as the second argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Selects episode `index` of MovieDetailFragment (with the VIP rules of selectEpisode). */
class SelectEpisodeTask(private val index: Int, private val fragment: MovieDetailFragment, private val autoPlay: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.selectEpisode(index, false, autoPlay)
    }
}
