package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SearchResult>.searchSuggestion(keyword: String, tvBoxApi: Looklook) {
    // Hot searches are only suggested while no keyword has been typed
    if (!keyword.isNullOrEmpty()) return

    val startupUrl =  "${Looklook.apiBase}/api.php/v1.main/startup"
    val fetchHtmlStr = tvBoxApi.fetchUrl(startupUrl, null)?: return
    val searchResults = JsonUtils.fromJson(fetchHtmlStr, StartupResponse::class.java) ?: return
    // Each hot term becomes a result carrying only its keyword; a missing data or search_hot list
    // emits nothing.
    searchResults.data?.search_hot?.forEach {
        emit(SearchResult(keyword = it))
    }
}
