/*
 * Suspend step that replays the selected source, or moves on when nothing is selected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Plays MovieDetailFragment's selected source again from the start of its resolution. */
class RefreshPlayerTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = fragment.getCurrentMedia()
        if (media != null) {
            // Invoked directly in the same scope, so this step suspends until PlayMediaTask
            // returns.
            PlayMediaTask(fragment.playerSourceAdapter.selectedIndex, media, fragment).invoke(scope)
        } else {
            fragment.playNextOrToast()
        }
    }
}
