package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchResult>.hotSearch(keyword: String, from: Kkys) {
    // Hot searches are only suggested while no keyword has been typed
    if (!keyword.isNullOrEmpty()) return

    val fetchUrl = "${Kkys.baseUrl}/Search/getHotSearch"
    // A failed fetch or unparsable response ends the flow quietly, with no results emitted.
    val fetchHtmlStr = from.fetchUrl(fetchUrl, null)?: return

    val searchResults = JsonUtils.fromJson(fetchHtmlStr, HotSearchResponse::class.java) ?: return
    searchResults.data?.forEach {
        emit(SearchResult(it.tag, it.keyword, it.content))
    }
}
