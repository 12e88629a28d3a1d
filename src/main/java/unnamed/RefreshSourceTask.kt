/*
 * Re-runs MovieDetailFragment.fetchVideoData(false, true) each time it is invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Fetches MovieDetailFragment's video detail again and plays it. */
class RefreshSourceTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchVideoData(false, true)
    }
}
