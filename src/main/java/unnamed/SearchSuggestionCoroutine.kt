/*
 * Turns a search query into suggestion results: it calls the source's ajax suggest endpoint with
 * the URL-encoded query, reads the JSON "list" array and emits one SearchResult per entry that has
 * a non-empty name.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<SearchResult>.SearchSuggestionCoroutine(
    query: String?,
    source: VodSiteProvider
) {
    if (query == null) return
    val fetchUrl: String

    val encodedUrl = Json.urlEncode(query)
    fetchUrl = source.baseUrl + "/index.php/ajax/suggest?mid=1&wd=${encodedUrl}&limit=10&timestamp="
    val json = source.fetch(fetchUrl)
    val jsonObject = JSONObject(json)

    // A response without a "list" array ends the flow without emitting anything.
    val resultsArray = jsonObject.optJSONArray("list") ?: return

    for (i in 0 until resultsArray.length()) {
        val dataObject = resultsArray.optJSONObject(i)
        val searchResult = dataObject.optString("name")

        if (!searchResult.isNullOrEmpty()) {
            val item = SearchResult(videoName = searchResult)
            emit(item)
        }
    }

}
