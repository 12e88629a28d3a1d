/*
 * Runs when the search-all flow completes: it logs and launches a search reload in fragmentScope,
 * ignoring the cause, so success and failure are handled alike.
 */
package unnamed

import kotlinx.coroutines.launch
import timber.log.Timber

class SearchErrorRecovery(
    private val fragment: MovieDetailFragment,
) {
    fun recover(error: Throwable?) {
        Timber.d("search all done")
        fragment.fragmentScope.launch { SearchRefreshAction(fragment).run() }
    }
}
