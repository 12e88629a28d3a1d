package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Video>.videosByFilter(
    request: dj1.a,
    api: ApiConfig
) {
    // The built request is sent as a full URL string.
    val url = request.toString()

    // Get the response from the API
    val fetchUrl = api.fetchUrl(url, null) ?: return

    // Parse the response into a ListResponse object
    val apiResult = JsonUtils.fromJson(fetchUrl, ListResponse::class.java) ?: return
    // Extract the list of videos from the response
    val list = apiResult.data?.list ?: return

    // Iterate through the list and convert each item to a Video object
    for (item in list) {
        // Items whose conversion returns null are skipped instead of ending the flow.
        item.ToVideo()?.let { video ->
            emit(video)
        }
    }
}
