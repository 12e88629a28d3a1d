/*
 * Calls fragment.reloadSearch(); SearchErrorRecovery launches it once the search-all flow
 * completes.
 */
package unnamed

class SearchRefreshAction(
    private val fragment: MovieDetailFragment,
) {
    fun run() {
        fragment.reloadSearch()
    }
}
