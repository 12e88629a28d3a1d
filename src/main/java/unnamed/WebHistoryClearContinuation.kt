/*
 * Deletes every stored web history entity, logging failures instead of rethrowing them, then
 * empties the fragment's adapter list on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun clearHistory(webHistoryListFragment: WebHistoryListFragment) {
    try {
        AppState.daoSession!!
            .deleteAll(WebHistoryEntity().javaClass)
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.e(e.message)
    }
    withContext(Dispatchers.Main) {
        webHistoryListFragment.mAdapter.submitList(mutableListOf())
    }
}
