/*
 * Sends the page and filters as a query-string body to getFilterVideoList, parses the reply as
 * listmain, and emits each item that converts to a Video. A null reply, parse result or list ends
 * the flow without emitting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrl

suspend fun FlowCollector<Video>.videosByFilters(
    page: Int,
    filters: List<Catalog>?,
    source: Kkys,
) {
    var type = "0"
    val url = Kkys.endpoint + "/Video/getFilterVideoList"
    val requestBuilder = url.toHttpUrl().newBuilder()
    requestBuilder.query(null)
    val builder = requestBuilder.build().newBuilder()
    builder.addQueryParameter("p", page.toString())
    filters?.let {
        for (catalog in it) {
            builder.addQueryParameter(catalog.type, catalog.id)
            // Each filter overwrites type with its ext, so the last filter's ext is sent; with no
            // filters, type stays "0".
            type = catalog.ext
        }
    }
    builder.addQueryParameter("type", type)

    // The query part after "?" is sent as the request payload
    val fetchUrl = builder.toString().split("?").last()

    val responseString = source.postRequest(url, fetchUrl) ?: return
    val apiResult = JsonUtils.fromJson(
        responseString,
        listmain::class.java
    )
        ?: return
    val list = apiResult.data?.data ?: return
    for (item in list) {
        item.ToVideo()?.let {
            emit(it)
        }
    }
}
