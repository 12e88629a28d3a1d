/*
 * Emits search suggestions for a keyword by querying the Yinghua provider's suggest endpoint and
 * reading each entry's name.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<SearchResult>.searchSuggestion(
    keyword: String?,
    providerService: Yinghua
) {
    // A null keyword emits nothing and makes no request.
    if (keyword == null) return
    val encoded = Json.urlEncode(keyword)
    val url = "${providerService.baseUrl}/index.php/ajax/suggest?mid=1&wd=$encoded&limit=10&timestamp="
    val html = providerService.fetchHtml(url)
    // A response without a list ends the flow without emitting; a response that is not JSON makes
    // JSONObject throw.
    val searchJson = JSONObject(html).optJSONArray("list") ?: return
    val len = searchJson.length()
    for (i in 0 until len) {
        val title = searchJson.optJSONObject(i).optString("name")
        // Entries with a missing or empty name are skipped.
        if (title.isNullOrEmpty()) continue
        val searchResult = SearchResult(title = title)
        emit(searchResult)
    }
}
