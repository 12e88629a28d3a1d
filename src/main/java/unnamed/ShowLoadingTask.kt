/*
 * Coroutine body that ignores its scope. It makes the loading view visible, starts its animation
 * and sets the tip text from the get_source string, read through FrameworkData's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** MovieDetailFragment is looking for a playable source: the loading animation and tip are shown. */
class ShowLoadingTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.loadingMediaLy.visibility = View.VISIBLE
        fragment.binding.loadingMediaLy.playAnimation()
        fragment.binding.playTips.text = FrameworkData.context.getString(R.string.get_source)
    }
}
