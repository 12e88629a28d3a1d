/*
 * Fetches search suggestions for a keyword and page as a cold flow. It builds a
 * "keys/keyword/page" request, parses the JSON reply into a list of SearchResult and emits each
 * entry in order.
 */
package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DSite.searchSuggestion(keyword: String, pagination: Int): Flow<SearchResult> = flow {
    val query = "keys/$keyword/$pagination"
    val request = newRequestBuilder(query, null).build()
    val jsonString = fetchString(request)
    var souList: List<SearchResult>? = null
    if (jsonString != null) {
        val listType: Type = object : TypeHolder<List<SearchResult>>() {}.type
        souList = JsonHelper.instance.fromJson(jsonString, listType) as List<SearchResult>?
    }
    // A missing reply or a null parse ends the flow without emitting anything.
    if (souList == null) {
        return@flow
    }
    for (sou: SearchResult in souList) {
        emit(sou)
    }
}
