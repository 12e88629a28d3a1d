/*
 * Writes getRandomTips into a bound view, so the scope must run on the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Puts a random play tip back in MovieDetailFragment's tip line. */
class ResetTipsTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.playTips.text = fragment.getRandomTips()
    }
}
