/*
 * Queries suggestions for the keyword on every known platform in list order and feeds each result
 * into one map that updates the search activity.
 */
package unnamed

import com.obvador.framework.activity.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

class SuggestKeyInputCoroutine(
    val keyword: String,
    val activity: SearchActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Created for each invocation and shared by the results of all platforms for this keyword.
        val resultMap = SuggestResultMap()
        val platformList = mutableListOf<Long>().apply {
            addAll(AppState.platformIds())
            if (contains(12L)) {
                if (!contains(12L)) {
                    add(12L)
                }
            }
        }
        // flatMapConcat starts the next platform only after the previous flow completes, and the
        // outer catch ends collection quietly on any other error.
        platformList.asFlow().flatMapConcat(SuggestKeyFetcher(keyword)).catch(SuggestKeyErrorLogger())
            .collect(SuggestKeyCollector(activity, keyword, resultMap))
    }
}
