package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

private fun searchV2Flow(site: RssSite, keyword: String, page: Int, parser: BaseHttpClient): Flow<Video> = flow {
    // The keyword is URL-encoded before it goes into the query, so reserved characters in the
    // keyword reach the server as search text.
    val url = site.url + "/search?text=" + URLEncoder.encode(keyword, "UTF-8") + "&pg=" + page
    val response = parser.fetchUrl(url, null)
    // A null response, body or data list, or an item that converts to null, is skipped, so the
    // flow can finish without emitting anything.
    if (response != null) {
        val searchV2Response = Json.fromJson(response, SearchV2Response::class.java)
        if (searchV2Response != null) {
            val data = searchV2Response.data
            if (data != null) {
                for (item in data) {
                    val video = item.toVideo(site)
                    if (video != null) {
                        emit(video)
                    }
                }
            }
        }
    }
}
