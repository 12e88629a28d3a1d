/*
 * Unwraps a cache, then picks the suggest call by the source's runtime type; the helpers run
 * inside flow { }, so nothing starts until the flow is collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Search suggestions of one source for a keyword: each kind of site answers through its own
 * suggest call; a source without one gives an empty flow.
 */
object SuggestApi {
    /**
     * A null channel falls to the else branch and gets an empty flow; page is passed only to
     * DSite.
     */
    fun fetchSuggest(channel: ChannelItem?, page: Int, keyword: String): Flow<SearchResult> {
        // a cached source answers through the site it wraps
        val source = if (channel is MediaCache) channel.delegate else channel
        return when (source) {
            is DSite -> source.searchSuggestion(keyword, page)
            is Kkys -> flow { hotSearch(keyword, source) }
            is Yinghua -> flow { searchSuggestion(keyword, source) }
            is VodSiteProvider -> flow { SearchSuggestionCoroutine(keyword, source) }
            else -> emptyFlow()
        }
    }
}
