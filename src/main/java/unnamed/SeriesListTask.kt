/*
 * Replaces the episode list first, then sets the row's visibility. A single loaded item shows the
 * row only when hasEpisodes returns true; for example, one item with false hides it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** Shows the loaded episodes in MovieDetailFragment's episode row; the row is hidden when there is only one. */
class SeriesListTask(private val fragment: MovieDetailFragment, private val list: List<Media>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.seriesAdapter.setList(list)
        fragment.binding.recyclerView.visibility = if (list.size > 1 || fragment.hasEpisodes()) View.VISIBLE else View.GONE
    }
}
