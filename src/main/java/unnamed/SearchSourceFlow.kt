/*
 * Builds one source's search flow for a keyword, passing 1 and MediaOption.of(page). Its errors
 * are logged and swallowed, so the caller's flatMapConcat moves on to the next source.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class SearchSourceFlow(
    private val keyword: String,
    private val page: Int,
) {
    fun build(itemId: Long): Flow<Video> {
        Timber.d("search ${AppState.instance.getSourceName(itemId)} $keyword")
        return AppState.instance.getSourceConfig(itemId)
            .search(1, keyword, MediaOption.of(page))
            .catch { error ->
                SearchErrorHandler().handle(error)
            }
    }
}
