/*
 * Fetches one page of a category's video list and emits each entity that converts and prepares to
 * a Video; the rest are skipped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VideosByCatalogProducer(
    private val site: Xmovie,
    private val category: String,
    private val page: Int
) {
    suspend fun produce(collector: FlowCollector<Video>) {
        val url = "${site.siteConfig().api}?ac=videolist&t=$category&pg=$page"
        val succeed = site.requestVideoList(url)
        val videoList = succeed?.listClass?.video
        // A null response or an empty list throws EMPTY_LIST rather than emitting nothing.
        if (videoList.isNullOrEmpty()) {
            throw LoadException.Companion.EMPTY_LIST
        }
        videoList.forEach { entity ->
            entity.toVideo(site.siteConfig().siteId)?.let { video ->
                site.prepareVideo(video)?.let { collector.emit(it) }
            }
        }
    }
}
