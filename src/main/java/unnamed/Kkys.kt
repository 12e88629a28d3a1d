/*
 * Kkys is a video source backed by a form-POST JSON API at Config.endpoint. It supplies category
 * tabs, filter catalogs, home and ranking columns, search results, video details and playable
 * media, each as a cold Flow that does its network work only when collected. The companion Config
 * holds the persisted vcode, version and endpoint settings plus the cached jqqHeaders, and these
 * are shared by every instance. Each instance caches the category list in historyList.
 * similarVideos holds recommendations stored by loadVideoStream, which loadRelated can only replay
 * after loadVideoStream has run for the same video id.
 */
package unnamed

import com.p2p.P2PClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber
import java.net.URLEncoder

class Kkys : BaseHttpClient() {
    override val id: Long = 8
    /**
     * Filled only while empty by loadPage and never cleared here, so the category request runs
     * until one succeeds per instance; loadSectionsBy reuses it through loadPage.
     */
    private val historyList = ArrayList<Episode>()
    /**
     * Holds at most one key after loadVideoStream, because that method clears the map before
     * storing; list items are null where ToVideo returned null.
     */
    private val similarVideos = mutableMapOf<String, List<Video?>>()

    companion object Config {
        // Lives in the companion, so once loadMedia fetches it every instance reuses it; it stays
        // null until a fetch parses.
        var jqqHeaders: JqqHeaders? = null
        // Persisted through Setting; applyVersionConfig only ever raises it to a higher remote
        // versionCode.
        var vcode: Int by Setting(
            key = "s3vc2",
            default = 31
        )

        var version: String by Setting(
            key = "s3v2",
            default = "2.1.4"
        )

        // API 端点 Setting
        var endpoint: String by Setting(
            key = "s3u",
            default = "https://api1.baibaipei.com:8899/api.php"
        )
        // A plain in-memory flag, unlike the Setting-backed fields, so every new process fetches
        // the config once again.
        var configLoaded = false

        /** The API base the search helpers use (same as endpoint). */
        val baseUrl: String get() = endpoint

        val endpointHost: String by lazy {
            endpoint.let { it.substring(0, it.indexOf("/", 8)) }
        }
    }

    // ─── Kkys 主类 ─────────────────────────────────────────────────────

    override fun initSources() {
        // Runs before the configLoaded check, so P2P start-up is attempted on every call, even
        // when the config was already loaded.
        startHttpServer()
        if (Config.configLoaded) return
        // Both config URLs are tried in order on a background coroutine; a failure on one is
        // logged and the next is still tried, and the loop also runs the second after the first
        // succeeds.
        scope.launch {
            listOf("$endpointHost/config.json", "${Config.endpoint}/Index/getAppConfig").forEach {
                try {
                    applyVersionConfig(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 从指定 URL 获取版本配置并应用
     */
    fun applyVersionConfig(versionUrl: String) {

        val versionJson = fetchUrl(versionUrl, null)
        // A null or non-object response is ignored silently and leaves configLoaded unchanged.
        if (versionJson != null && versionJson.startsWith("{")) {
            val data = JSONObject(versionJson).optJSONObject("data")
            // A response with no data.version object returns here without marking the config as
            // loaded.
            val version = data?.optJSONObject("version") ?: return

            val vcode = version.optInt("versionCode")
            // org.json gives "" for a missing name; that value fails the "." check below, so
            // nothing is updated.
            val vname = version.optString("versionName") ?: return

            // Set before the comparison, so a valid config with no newer version still stops later
            // fetches.
            Config.configLoaded = true
            // Only upgrades: with a stored value of 31, a remote 32 named "2.1.5" replaces both
            // fields, while 30, or a missing code read as 0, changes nothing.
            if (Config.vcode < vcode && vname.contains(".")) {
                // 更新配置
                Config.vcode = vcode
                Config.version = vname
            }
        }
    }

    override fun getClient(): OkHttpClient {
        // Each call builds a fresh client from httpClient's settings with a new CookieStore.Jar
        // instance.
        val builder = httpClient.newBuilder()
        builder.cookieJar(CookieStore.Jar())
        return builder.build()
    }

    private fun startHttpServer() {
        // The flag lets only the first call get through; reading P2PManager.p2p below discards the
        // value and only touches the property.
        if (!P2PManager.started) {
            P2PManager.started = true
            P2PManager.p2p
            Timber.d("P2P status: %d", P2PClass.httpdStatus)
        }
    }

    override fun isAvailable(video: Video, media: Media?, option: MediaOption): Boolean {
        val type = option.type
        // A null media is always reported as available; every case that is not matched below falls
        // through to false.
        if (media == null) return true
        when (type) {
                1 -> {
                    // For type 1, availability is exactly media.isKkysLocal; the caching work
                    // inside never changes the result.
                    if (media.isKkysLocal) {
                        if (Json.isPlayableLink(media.ext)) {
                            // The caching step runs on a copy with the url cleared, so the
                            // caller's media object is not modified by applyMediaKeys.
                            val copy = media.copy(url = "")
                            val cache = MediaCache(this@Kkys, 2880)
                            cache.applyMediaKeys(copy)
                            // Caching goes ahead only if applyMediaKeys produced a rootId, the
                            // copy has a playable link in ext or url, and the copy is unplayed.
                            if (!cache.rootId.isNullOrEmpty() &&
                                (Json.isPlayableLink(copy.ext) || Json.isPlayableLink(copy.url)) &&
                                !copy.isPlayed) {
                                copy.state = 7
                                cache.setupOption(copy, MediaCache.CacheOptions(1, cache.rootId!!, noskip = true))
                                // Called after setupOption so that the option just queued is
                                // written out.
                                cache.flushPending()
                            }
                        }
                        return true
                    } else {
                        return false
                    }
                }
                2, 3 -> {
                    if (media.isKkysLocal) {
                        // For types 2 and 3, a local media pauses every P2P entry and is reported
                        // unavailable.
                        P2PManager.entries.forEach { P2PManager.p2p.pause(it.value) }
                        return false
                    }
                }
            }
        return false
    }

    // ─── 数据加载 ──────────────────────────────────────────────────────

    override fun loadPage(page: Int, option: MediaOption?): Flow<Episode> {
        return flow {
            val categoryUrl = "${Config.endpoint}/Index/getTopVideoCategory"
            if (historyList.isEmpty()) {
                val json = fetchUrl(categoryUrl, null)
                if (json != null) {
                    // The "推荐" category is left out; if the request or parse fails, the list stays
                    // empty and the next call retries.
                    TopCategoryResponse::class.java.parse(json)?.data?.forEach { item ->
                        if (item.nav_name != "推荐") {
                            historyList.add(Episode(
                                id = item.nav_type_id.toString(),
                                title = item.nav_name,
                                sourceId = 8L,
                            ))
                        }
                    }
                }
            }
            // The same cached list is emitted whatever page is asked for.
            historyList.forEach { emit(it) }
        }
    }

    override fun loadVideosBy(page: Int, key: Any?, option: MediaOption?): Flow<Video> {
        // An Episode passes on its own filter list; a List is cast without checking its elements;
        // any other key yields a flow that throws when collected.
        return when (key) {
            is Episode -> loadVideos(
                page,
                key.filter,
            )
            is List<*> -> loadVideos(page, key as? List<Catalog>)
            else -> flow<Video> { throw RuntimeException("not support") }
        }
    }

    private fun loadVideos(page: Int, filters: List<Catalog>?): Flow<Video> = flow {
        // 从 filters 中提取各个分类值
        val apiUrl = "${Config.endpoint}/Video/getVideoList"
        // Catalogs with a null or empty type are dropped, and for a repeated type associate keeps
        // the last id.
        val filterMap = filters?.filter { !it.type.isNullOrEmpty() }?.associate { it.type to it.id }
        // Defaults are "0" for typeid, cateid and sort and empty for the rest; for example, typeid
        // "2" and sort "1" give
        // "cate_id=0&type_id=2&area=&year=&lang=&class=&director=&actor=&name=&sort=1&p=" followed
        // by the page.
        val typeId = filterMap?.get("typeid") ?: "0"
        val classValue = filterMap?.get("class")?.takeIf { it.isNotEmpty() } ?: ""
        val areaValue = filterMap?.get("area")?.takeIf { it.isNotEmpty() } ?: ""
        val languageValue = filterMap?.get("lang")?.takeIf { it.isNotEmpty() } ?: ""
        val yearValue = filterMap?.get("year")?.takeIf { it.isNotEmpty() } ?: ""
        val cateIdValue = filterMap?.get("cateid")?.takeIf { it.isNotEmpty() } ?: "0"
        val directorValue = filterMap?.get("director")?.takeIf { it.isNotEmpty() } ?: ""
        val actorValue = filterMap?.get("actor")?.takeIf { it.isNotEmpty() } ?: ""
        val nameValue = filterMap?.get("name")?.takeIf { it.isNotEmpty() } ?: ""
        val sortValue = filterMap?.get("sort")?.takeIf { it.isNotEmpty() } ?: "0"

        val postData = "cate_id=$cateIdValue&type_id=$typeId&area=$areaValue&year=$yearValue&lang=$languageValue&class=$classValue&director=$directorValue&actor=$actorValue&name=$nameValue&sort=$sortValue&p=$page"
        postRequest(apiUrl, postData)?.let { json ->
            listmain::class.java.parse(json)?.data?.data?.forEach { item ->
                item.ToVideo()?.let { emit(it) }
            }
        }
    }

    override fun loadVideoDetails(page: Int, option: MediaOption?): Flow<VideoColumn> {
        return flow {
            val recommendUrl = "${Config.endpoint}/Index/getHomePage"
            // Five homepage types are requested one after another for the same page, and each
            // column is emitted as soon as it is parsed.
            for (i in 1..5) {
                val postData = "type=$i&p=$page"
                postRequest(recommendUrl, postData)?.let { json ->
                    HomePageResponse::class.java.parse(json)?.let { jn ->
                        jn.data?.video?.forEach { cn ->
                            val list = ArrayList<Video>()
                            for(item in cn.list) {
                                item.ToVideo()?.let { list.add(it) }
                            }
                            // Columns where no item converts to a Video are skipped.
                            if (list.isNotEmpty()) emit(VideoColumn(videos = list, title = cn.title.title))
                        }
                    }
                }
            }
        }
    }

    override fun loadRelated(video: Video?, page: Int, option: MediaOption?): Flow<Video> {
        return flow {
            // Emits only what loadVideoStream cached for this id; for any other id the flow
            // completes empty.
            if (video == null) throw SourceErrors.invalidArgument
            if(similarVideos.containsKey(video.id)) {
                similarVideos[video.id]?.forEach { it?.let { it1 -> emit(it1) }}
                return@flow
            }
        }
    }
    override fun loadSectionsBy(page: Int, item: Any?, option: MediaOption?): Flow<VideoColumn> {
        return flow {
            val apiUrl = "${Config.endpoint}/Index/getRankingList"
            // A synthetic entry with id "0" stands for the overall ranking and is placed ahead of
            // the categories.
            val ranking = Episode(
                id = "0",
                title = "总榜",
                sourceId = 8L,
            )

            val list : MutableList<Episode> = mutableListOf()
            list.add(ranking)
            // loadPage answers from historyList when it is filled, so this usually adds no extra
            // request.
            list.addAll(loadPage(1, null).toList())
            list.forEach { ym ->
                val data = postRequest(apiUrl, "type=${ym.id}&p=$page")
                if (data != null) {
                    val videos = ArrayList<Video>()
                    RankingResponse::class.java.parse(data)?.data?.list?.forEach { go ->
                        go.ToVideo()?.let { videos.add(it) }
                    }
                    if (videos.isNotEmpty()) emit(VideoColumn(videos = videos, title = ym.title))
                }
            }
        }
    }

    override fun loadVideoStream(video: Video, option: MediaOption?): Flow<Video> {
        return flow {
            // The TypeToken keeps the generic ApiResponse type for Gson; a parse error becomes
            // null and nothing is emitted.
            postRequest("${Config.endpoint}/Video/getVideoInfo" , "video_id=${video.id}")?.let { json ->
                runCatching { com.google.gson.Gson().fromJson<ApiResponse<RecommendData>>(json, object : com.google.gson.reflect.TypeToken<ApiResponse<RecommendData>>() {}.type) }.getOrNull()?.data?.let { data ->
                    data.video.ToVideo()?.let { emit(it) }
                    if (!data.recommend.isNullOrEmpty()) {
                        // Clearing first keeps only the latest video's recommendations, so
                        // loadRelated for an earlier video afterwards finds nothing.
                        similarVideos.clear()
                        similarVideos[video.id] = data.recommend.map { go -> go.ToVideo() }
                    }
                }
            }
        }
    }

    override fun loadUri(text: String, option: MediaOption?): Flow<SearchResult> {
        return flow { hotSearch(text, this@Kkys) }
    }

    override fun loadVideos(
        page: Int,
        name: String,
        option: MediaOption?
    ): Flow<Video> {
        return flow {
            val searchUrl = "${Config.endpoint}/Search/getSearch"
            // The query is percent-encoded as UTF-8; type_id is always 0 in this search.
            val key = URLEncoder.encode(name, "UTF-8")
            postRequest(searchUrl, "key=$key&type_id=0&p=$page")?.let { json ->
                SearchResponse::class.java.parse(json)?.data?.data?.forEach { go ->
                    go.ToVideo()?.let { emit(it) }
                }
            }
        }
    }

    override fun loadMedia(media: Media, option: MediaOption?): Flow<Media> {
        return flow {
            // Media that already carries a playable or http link only gets workT and workF run on
            // it, with no network call.
            if (Json.isPlayableLink(media.ext) || Json.isPlayableLink(media.url) || Json.isHttpUrl(media.url)) {
                media.workT()
                media.workF()
                emit(media)
                return@flow
            }
            if(media.ext.startsWith("jqq")) {
                // ext is read as "jqq-<dramaId>-<episodeSid>", so "jqq-12-34" requests dramaId 12
                // and episodeSid 34.
                val param = media.ext.split("-")
                // Headers are fetched from endpointHost only while none are cached; a failed fetch
                // leaves null, so the next call tries again.
                if(jqqHeaders == null) {
                    fetchUrl("${endpointHost}/jqqheader.json", null)?.let {
                        it.parse<JqqHeaders>()?.let {
                            jqqHeaders = it
                        }
                    }
                }
                val request = newRequestBuilder("https://api.juquanquanapp.com/app/drama/detail?dramaId=${param[1]}&episodeSid=${param[2]}&quality=LD", null)
                jqqHeaders?.forEach { (k, v) ->
                    request.addHeader(k, v)
                }
                fetchWithFallback(request.build())?.let {
                    val playUrl = it.parse<JqqResponse>()?.data?.playInfo?.url
                    // Only an http play URL replaces media.url; otherwise the media is emitted
                    // unchanged.
                    if (Json.isHttpUrl(playUrl)) {
                        media.url = playUrl!!
                    }
                }
                emit(media)
                return@flow
            }
            val url = "${endpointHost}/video.php"
            // HttpUrl's builder percent-encodes ext, and the text after "?" becomes the form body,
            // so an ext of "a b" is sent as "url=a%20b".
            val query = url.toHttpUrl().newBuilder()
            query.addQueryParameter("url", media.ext)
            postRequest(url, query.toString().split("?").last())?.let { json ->
                MediaPlayResponse::class.java.parse(json)?.data?.let { data ->
                    if (!data.url.isNullOrEmpty()) {
                        media.url = data.url
                        media.workT()
                        media.workF()
                    }
                }
            }
            // Once a url is known and IUTParser accepts ext, its non-empty results are added as
            // extra URLs.
            if(!media.url.isNullOrEmpty() && IUTParser.isSupportedUrl(media.ext)) {
                IUTParser.fetchEach(media.ext)?.let {
                    if (it.isNotEmpty()) {
                        media.addUrls(it)
                    }
                }
            }
            // The media is emitted even when no URL could be resolved.
            emit(media)
        }
    }

    override fun loadCatalogs(page: Int, filter: Episode?, option: MediaOption?): Flow<Catalog> {
        return flow {
            if (filter == null) throw SourceErrors.invalidArgument
            val id = filter.id
            val catalogUrl = "${Config.endpoint}/Video/getFilterType"
            postRequest(catalogUrl, "type=$id")?.let { json ->
                FilterResponse::class.java.parse(json)?.data?.let { data ->
                    for( entry in data){
                        val display = entry.key
                        // The "plot" group is renamed "class" to match the filter key read by
                        // loadVideos.
                        val classify = if(display == "plot") "class" else display
                        var counter = 0
                        for(label in entry.value) {
                            if(label == null || label.isEmpty()) continue
                            // The label "全部" maps to id "0", and other labels are their own id;
                            // under sort the id is the label's position among non-empty labels, so
                            // ["a", "", "b"] gives "0" and "1".
                            var catalogType = if(label == "全部") "0" else label
                            if(classify == "sort") {
                                catalogType = counter.toString()
                                counter++
                            }
                            emit(Catalog(catalogType, label, classify, parentId = id))
                        }
                    }
                }
            }
        }
    }

    // ─── HTTP 工具 ──────────────────────────────────────────────────────

    fun postRequest(url: String, data: String): String? {
        // An empty body sends a GET and anything else a form-urlencoded POST; the result is
        // whatever fetchWithFallback returns.
        return fetchWithFallback(Request.Builder().run {
            url(url)
            if(data.isEmpty()) get()
            else post(data.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            build()
        })
    }

    override fun decodeBytes(bytes: ByteArray): String {
        val text = super.decodeBytes(bytes)
        // Only a decoded body shorter than 50 characters that contains "验证失败" raises
        // VerifyException; longer bodies pass through even if they contain it.
        if(50 > text.length && text.contains("验证失败")) {
            throw SourceErrors.VerifyException()
        }
        return text
    }
}
