/*
 * Invoking it passes three things to saveHistory: the fragment's playPosition, the player's
 * current URL (an empty string when that URL is null), and the flag true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Saves MovieDetailFragment's play position of the current episode to the history. */
class SaveProgressTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.saveHistory(fragment.playPosition, fragment.binding.detailPlayer.currentUrl ?: "", true)
    }
}
