/*
 * Merges each search result into the shared result map, then refreshes the search bar's
 * suggestions from that map.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.activity.SearchActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SuggestKeyCollector(
    val activity: SearchActivity,
    val keyword: String,
    val resultMap: SuggestResultMap
) : FlowCollector<SearchResult>{
    override suspend fun emit(value: SearchResult) {
        // emit returns at once; the update runs in its own coroutine that ends with the activity's
        // lifecycle.
        activity.lifecycleScope.launch {
            resultMap.setSugStrType(
                value = value,
                keyword = keyword,
            )
            activity.binding.searchBar.lastSuggestions = resultMap.suggestions()
        }
    }
}
