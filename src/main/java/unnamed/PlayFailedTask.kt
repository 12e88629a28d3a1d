/*
 * Runs once no source is left to try. It switches the loading indicator off through
 * SwitchLoadingTask, then raises the controller's error view and shows it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** Every source of the episode failed: MovieDetailFragment stops loading and shows the player's error layer. */
class PlayFailedTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SwitchLoadingTask(fragment, false).invoke(scope)
        val errorView = fragment.playController.errorView
        // bringToFront lifts the error view above sibling layers that would otherwise cover it.
        errorView.bringToFront()
        errorView.visibility = View.VISIBLE
    }
}
