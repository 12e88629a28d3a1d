/*
 * Touches views directly, so invoke must run on the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** Shows or hides MovieDetailFragment's source-loading animation. */
class SwitchLoadingTask(private val fragment: MovieDetailFragment, private val show: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = fragment.binding.loadingMediaLy
        if (show) {
            view.visibility = View.VISIBLE
            view.playAnimation()
        } else {
            // Cancelling first stops the animation before the view is hidden, so it does not keep
            // running while the view is gone.
            view.cancelAnimation()
            view.visibility = View.GONE
        }
    }
}
