package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Video>.videosByFilters(
    page: Int,
    filters: List<Catalog>?,
    source: Kkys,
) {
    // Stays "0" when filters is null or empty; otherwise the last catalog's ext wins.
    var type = "0"
    val url = Kkys.site.baseUrl() + "/Video/getFilterVideoList"
    val requestBuilder = dj1.a()
    requestBuilder.e(null, url)
    val builder = requestBuilder.b().f()
    builder.a("p", page.toString())
    filters?.let {
        for (catalog in it) {
            // Each catalog adds its own query parameter, keyed by its type.
            builder.a(catalog.type, catalog.id)
            type = catalog.ext
        }
    }
    builder.a("type", type)

    // The query part after "?" is sent as the request payload
    val fetchUrl = builder.toString().split("?").last()

    // A null response, failed parse or missing data ends the flow without emitting.
    val responseString = source.requestData(url, fetchUrl) ?: return
    val apiResult = JsonUtils.fromJson(
        responseString,
        VideoListResponse::class.java
    )
        ?: return
    val list = apiResult.data?.data ?: return
    for (item in list) {
        item.ToVideo()?.let {
            emit(it)
        }
    }
}
