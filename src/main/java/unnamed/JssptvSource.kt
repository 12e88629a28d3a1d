/*
 * Fetches rankings, home sections, search results, details, play links, navigation tabs and filter
 * tags from a JSON HTTP API, exposing each as a Kotlin Flow. Every call goes through requestApi,
 * which POSTs with fixed headers and hands the request to fetchWithFallback. executeRequest and
 * decodeBytes then turn the reply into text or throw ApiException. Parsed responses become Video,
 * Media, Catalog or Episode values. loadVideoStream fills a shared companion cache that
 * loadRelated later reads. loadMedia turns primaryRoute off while it runs, which narrows the URL
 * candidates the base class tries.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class JssptvSource : BaseHttpClient() {

    companion object {
        val baseUrl = AnalyticsHub.instance.configValue(
            "s2u",
            "https://api.jssp.tv"
        )
        /**
         * Shared by all instances and keyed by video id; it holds at most one entry, because each
         * new non-empty related list clears it first.
         */
        private val relatedCache = HashMap<String?, Any>()

        /**
         * Image fetch proxy prefix; read from config but not used by this source.
         */
        private val proxyUrl = AnalyticsHub.instance.configValue(
            "s2n",
            "https://res.cloudinary.com/demo/image/fetch/"
        )

        /** Request bodies are JSON. */
        private val mediaType = "application/json; charset=utf-8".toMediaType()
    }

    override val id: Long = 5

    /**
     * When false, buildUrlCandidates tries only the given URL instead of the base class's
     * candidates.
     */
    private var primaryRoute = true

    override fun buildUrlCandidates(url: String): List<String> {
        if (primaryRoute) return super.buildUrlCandidates(url)

        return listOf(url)
    }

    override fun loadSectionsBy(page: Int, section: Any?, option: MediaOption?) = flow {
        val labels = listOf("1" to "人气榜", "2" to "评分榜")
        for ((index, kot) in labels) {
            // Only the first field varies, selecting the ranking, e.g. "2,0,0,0,0,0" for the
            // second label.
            val categoryInfo = "$index,0,0,0,0,0"
            // An Episode section supplies its own id; any other value, including null, falls back
            // to "3".
            val titleId = if (section is Episode) section.id else "3"

            val payload = """{"titleid":"$titleId","ids":"$categoryInfo","page":"$page","size":"15"}"""
            val apiPath = "$baseUrl/api/List/GetConditionFilterData"
            // A null reply throws, so a failure on the second label ends the flow after the first
            // column was already emitted.
            val raw = requestApi(apiPath, payload) ?: throw Exception("not more data.")

            val collected = mutableListOf<Video>()
            val parsed = Json.fromJson(raw, JssptvListResponse::class.java)
            parsed?.data?.list?.forEach { item -> item.ToVideo()?.let(collected::add) }
            emit(VideoColumn(name = kot, data = collected))

        }
    }
    override fun loadVideoDetails(page: Int, option: MediaOption?)  = flow {
        val apiPath = "$baseUrl/api/List/IndexPageRecomData"
        val payload = """{"IsNewEdition":"true","region":""}"""
        val raw = requestApi(apiPath, payload) ?: return@flow

        val parsed = Json.fromJson(raw, RecommendResponse::class.java) ?: return@flow
        val sections = parsed.data?.list ?: return@flow

        for (section in sections) {
            // Sections with type below 3 are skipped, as are sections whose items all fail
            // ToVideo.
            if (section.type < 3) continue

            val items = mutableListOf<Video>()
            section.list.forEach { item ->
                item.ToVideo()?.let(items::add)
            }
            if (items.isEmpty()) continue

            emit(VideoColumn(name = section.name, data = items))
        }
    }

    override fun loadRelated(video: Video?, page: Int, option: MediaOption?) = flow {
        val key = video?.id ?: return@flow
        // Only yields videos if loadVideoStream last cached a related list for this same id;
        // otherwise the flow completes empty.
        val cached = relatedCache[key] as? List<*> ?: return@flow
        cached.forEach { emit(it as Video) }
    }
    override fun loadVideos(page: Int, name: String, option: MediaOption?) = flow {
        val apiPath = "$baseUrl/api/List/GetTitleGetData"
        // The search term goes straight into the JSON text, and page is not sent.
        val payload = """{"SearchCriteria":"$name"}"""
        val raw = requestApi(apiPath, payload) ?: return@flow

        val parsed = Json.fromJson(raw, JssptvListResponse::class.java) ?: return@flow
        val entries = parsed.data?.list ?: return@flow

        for (entry in entries) {
            entry.ToVideo()?.also { emit(it) }
        }
    }
    /**
     * An Episode without a filter is loaded by id, one with a filter by its filter list, and a
     * bare List directly; anything else gives a flow that throws when collected.
     */
    override fun loadVideosBy(page: Int, episode: Any?, option: MediaOption?): Flow<Video> {
        return if (episode is Episode) {
            if (episode.filter.isNullOrEmpty()) {
                filterByEpisode(page, episode)
            }else{
                filterByList(episode.filter,page)
            }
        } else if(episode is List<*>) {
            filterByList(episode,page)
        }
        else flow { throw RuntimeException("not support") }
    }

    override fun loadVideoStream(video: Video, option: MediaOption?) = flow {
        // The video's ext is sent as videoType; related videos built below store their videoType
        // there.
        val apiPath = "$baseUrl/api/Video/VideoDetails?mediaId=${video.id}&videoType=${video.ext}"
        val raw = requestApi(apiPath, null) ?: return@flow

        val parsed = Json.fromJson(raw, Response::class.java) ?: return@flow
        val info = parsed.data ?: return@flow

        video.apply {
            info.detailInfo.let { detail ->

                artists = detail.actor?.takeIf(String::isNotEmpty) ?: ""
                summary = detail.introduce?.takeIf(String::isNotEmpty) ?: ""

                val mediaList = ArrayList<Media>()

                // Each episode packs mediaId, the video's type and episodeId into ext joined by
                // "@", e.g. "12@3@45"; loadMedia splits it back in that order.
                detail.episodes.forEach {
                    mediaList.add(Media(
                        id = it.episodeId.toString(),
                        ext = "${it.mediaId}@${video.ext}@${it.episodeId}",
                        title = it.episodeTitle,
                        resolution = Resolution.of(it.resolution)
                    ))
                }
                medias = mediaList
            }
            info.relatedEpisodes.let { related ->
                var mediaArrayList: ArrayList<Video>? = null
                if (related != null) {
                    mediaArrayList = ArrayList()

                    related.forEach {
                        mediaArrayList!!.add(
                            Video(id = it.mediaId,
                                name = it.title,
                                poster = arrayOf(it.coverImgUrl).filter { cover -> !cover.isNullOrEmpty() },
                                ext = it.videoType.toString(),
                                site = 5)
                        )
                    }
                }
                // The cache is only replaced when related videos exist, so a detail load without
                // them leaves the previous entry in place.
                if (mediaArrayList != null && mediaArrayList.isNotEmpty()) {
                    relatedCache.clear()
                    relatedCache[video.id] = mediaArrayList
                }
            }
        }
        emit(video)
    }
    override fun loadUri(url: String, option: MediaOption?): Flow<Any> {
        return TextLoader(url, this) {}
    }

    override fun loadPage(page: Int, option: MediaOption?) = flow {
        val nav = "$baseUrl/api/Home/GetChannelNavigation"
        val raw = requestApi(nav, null) ?: return@flow

        val parsed = Json.fromJson(raw, NavResponse::class.java) ?: return@flow
        val tabs = parsed.data?.list ?: return@flow

        // Only tabs of type 0 become Episodes; each child Catalog id joins categoryId, classType
        // and classifyId with "-", e.g. "1-2-30".
        val filterWanPackaged = tabs.filter { it.type == 0 }
        filterWanPackaged.forEach { tab ->
            val catalogs = ArrayList<Catalog>()

            tab.list.forEach { category ->
                catalogs.add(Catalog(
                    id = "${tab.categoryId}-${category.classType}-${category.classifyId}",
                    name = category.classifyName,
                    parent = tab.categoryId
                ))
            }
            emit(Episode(tab.categoryId, tab.name, site = 5, data = catalogs))
        }
    }
    override fun loadMedia(media: Media, option: MediaOption?) = flow {

        // Indexes 0, 2 and 1 map to mediaId, videoId and videoType, matching the order written by
        // loadVideoStream.
        val media0 = media.ext.split("@")

        val url = "$baseUrl/api/Video/getPlayInfo?mediaId=${media0[0]}&videoId=${media0[2]}&videoType=${media0[1]}"
        // primaryRoute is an instance field, so other calls on this instance also see the narrowed
        // route until it is set back after the request.
        primaryRoute = false

        val raw = requestApi(url, null)
        // A null or unparsable reply emits nothing; the media is emitted even when no link has a
        // URL.
        Json.fromJson(raw, MediaResponse::class.java)?.data?.let { response ->

            val mediaLinks = response.list.filter { it.mediaUrl.isNotEmpty() }.map {
                    Media(id = it.mediaId, url =  it.mediaUrl, resolution = Resolution.of(it.resolution))
            }
            if (!mediaLinks.isNullOrEmpty()) {
                // The first non-empty link becomes the media URL; the whole list is kept as backup
                // only when there are at least two.
                media.url = mediaLinks.first().url
                if (mediaLinks.count() > 1) {
                    media.backup = mediaLinks
                }
            }
            emit(media)
        }

        primaryRoute = true
    }
    override fun loadCatalogs(page: Int, filter: Episode?, option: MediaOption?) = flow {
        val filt = filter?.id ?: throw RuntimeException("theme can not empty")
        val apiPath = "$baseUrl/api/List/GetFilterTagsData"
        val body = """{"SecondaryID":"$filt"}"""
        val raw = requestApi(apiPath, body) ?: return@flow

        var index: Int
        val result = Json.fromJson(raw, FilterTagsResponse::class.java) ?: return@flow
        val payload = result.data?.list ?: return@flow
        // Each tag group gets its own hundred: in the second group classifyId 7 gives id "207"
        // with parent "200", while ext keeps the theme id and the raw 7.
        var multiplier = 0

        for (outer in payload) {
            multiplier += 1
            index = multiplier * 100
            for (inner in outer.list) {
                emit(Catalog(
                    id = (inner.classifyId + index).toString(),
                    name = inner.classifyName,
                    parent = index.toString(),
                    ext = "$filt@${inner.classifyId}"
                ))
            }
        }
    }

    /**
     * The baseUrl parameter is the full request URL and hides the companion's baseUrl. Every
     * request is a POST: a null or empty body sends an empty form-encoded body, anything else is
     * sent as JSON.
     */
    fun requestApi(baseUrl: String, body: String?): String? {
        val req = Request.Builder()
        req.url(baseUrl)

        if (body.isNullOrEmpty()) {
            req.post("".toRequestBody("application/x-www-form-urlencoded".toMediaType()))
        } else {
            req.post(body.toRequestBody(mediaType))
        }

        req.addHeader("Accept-Language", "zh-CN,zh;q=0.8")
        req.addHeader("User-Agent", "okhttp-okgo/sampledev")
        req.addHeader("BundleId", "com.cqcsy.ifvod")
        // The app version comes from config, with "1.6.1" as default.
        req.addHeader("AppVersion", AnalyticsHub.instance.configValue("s2v","1.6.1"))
        req.addHeader("System", "Android")
        req.addHeader("SystemVersion", AnalyticsHub.instance.deviceInfo().systemVersion)
        req.addHeader("DeviceInfo",  AnalyticsHub.instance.deviceInfo().info)
        req.addHeader("Lat", "0.0")
        req.addHeader("Lng", "0.0")
        req.addHeader("Version", "V3")
        req.addHeader("Lang", "0")

        return fetchWithFallback(req.build())
    }

    /**
     * A successful reply returns its decoded body, or null when it has none.
     */
    override fun executeRequest(request: Request): String? {
        val rep = httpClient.newCall(request).execute()

        if (rep.isSuccessful) {
            return rep.body?.bytes()?.let { decodeBytes(it) }
        }

        // Client errors throw, so a 404 raises Failure while a 503 returns null.
        if (rep.code > 399 && 500 > rep.code) {
            throw ApiException.Failure()
        }

        return null
    }
    override fun decodeBytes(bytes: ByteArray): String {
        // An empty body throws even on success, so parsers never receive empty text.
        if (bytes.isEmpty()) throw ApiException.EMPTY

        // Short responses carrying the "1009" code are treated as failures
        if (50 > bytes.size) {
            // Only bodies under 50 bytes are checked: a 40-byte body containing "1009" throws, a
            // 60-byte one is returned as text.
            if(bytes.toString(Charsets.UTF_8).contains("1009")){
                throw ApiException.Failure()
            }
        }

        return bytes.toString(Charsets.UTF_8)
    }
}
