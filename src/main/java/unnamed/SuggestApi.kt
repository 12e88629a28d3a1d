package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Search suggestions of one source for a keyword: each kind of site answers through its own
 * suggest call; a source without one gives an empty flow.
 */
object SuggestApi {
    fun fetchSuggest(source: ChannelItem?, page: Int, keyword: String): Flow<SearchResult> =
        when (source) {
            is DSite -> source.searchSuggestion(keyword, page)
            is Kkys -> flow { hotSearch(keyword, source) }
            is Yinghua -> flow { searchSuggestion(keyword, source) }
            is VodSiteProvider -> flow { SearchSuggestionCoroutine(keyword, source) }
            else -> emptyFlow()
        }
}
