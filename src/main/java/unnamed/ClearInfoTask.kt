/*
 * Resets the detail screen before new data arrives: title from the current video, summary header
 * hidden, both lists emptied, then the veil drawn over the layout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** Before a detail fetch: MovieDetailFragment shows the bare title and empties its lists under the placeholder veil. */
class ClearInfoTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.detailTitle.text = fragment.video.title
        fragment.binding.summaryTitle.visibility = View.GONE
        fragment.seriesAdapter.setList(ArrayList())
        fragment.similarAdapter.setList(ArrayList())
        fragment.binding.veilLayout.veil()
    }
}
