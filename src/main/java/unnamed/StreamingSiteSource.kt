/*
 * Scrapes a video site's HTML pages and serves its menu, home panels, filter groups, search
 * results, listings and play links as flows. initSource probes mirror URLs with a client that does
 * not follow redirects, and sets the shared siteUrl that every later request is built on.
 * loadHomeData runs lazily from the page and detail flows and fills the companion's themes and
 * features lists once. fetchUrl sends each request with browser-like headers and throws when
 * fetchWithFallback gives no body. Filter groups are cached per theme, and play pages yield Media
 * entries that loadMedia later resolves by sniffing the page for m3u8 links.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class StreamingSiteSource : BaseHttpClient() {
    override val id: Long = 20L

    /**
     * The mirror list comes from the stored value split on commas, or else from these defaults.
     * Every entry ends in '/' because buildUrlCandidates appends a path without a leading slash.
     */
    private val baseUrls = KeyValueStore.getStringValue("s20m", null)?.split(",") ?: listOf(
        "https://www.yanaifei.tv/",
        "https://www.yanaifei.net/",
        "https://www.yanetflix.one/",
        "https://www.yanetflix.me/",
        "https://www.yanaifei.com/"
    )

    /**
     * This state is shared by all instances: resolveSiteUrl rewrites siteUrl, and the lists and
     * cache are filled once and reused by every flow.
     */
    companion object {
        private var siteUrl = KeyValueStore.getStringValue("s20u", "https://www.naifei8.com")
        private var sourceLoaded = false
        private var sourceInitRunning = false
        private val themes = ArrayList<Episode>()
        private val features = ArrayList<VideoColumn>()
        private val catalogCache = HashMap<String, List<Catalog>>()
    }

    override fun initSource() {
        // Returns at once while an earlier probe coroutine is still running. The work is launched,
        // so the caller never waits for siteUrl to change.
        if (sourceInitRunning) return

        scope.launch {
            try {
                sourceInitRunning = true
                // redirects are not followed so that the Location header of a mirror can be read
                val builder = BaseHttpClient.httpClient.newBuilder()
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                val config = builder.build()

                // Mirrors are probed in order. Once one resolves, sourceLoaded is checked first,
                // so the rest send no request. A thrown error is printed and counts as false.
                baseUrls.forEach {
                    if (sourceLoaded.not() && runCatching { resolveSiteUrl(config, it) }
                            .onFailure { e -> e.printStackTrace() }.getOrDefault(false)) sourceLoaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Cleared so a later call can launch again. sourceLoaded stays true, though, so that
            // run probes nothing.
            sourceInitRunning = false
        }
    }

    override fun buildUrlCandidates(url: String): List<String> {
        // Drops the first character of the URL's path. For example, "/v/1.html" becomes
        // "v/1.html", which is then joined to each mirror.
        val host = url.urlPath().substring(1)
        val candidates = baseUrls.map { it + host }
        // The original URL comes first, so the result always has one more entry than baseUrls.
        return listOf(url) + candidates
    }

    /**
     * This is set on the first fetchUrl to siteUrl plus "/" and kept afterwards, even if siteUrl
     * later changes.
     */
    private var refererUrl = ""
    private var pageSuffix = ".html"

    override fun fetchUrl(url: String, reqBody: okhttp3.RequestBody?): String {
        val request = okhttp3.Request.Builder().apply {
            url(url)
            // A request body makes this a POST; without one it is a GET.
            reqBody?.run { post(this) } ?: get()
            // ifEmpty runs the assignment only while refererUrl is still empty.
            refererUrl.ifEmpty { refererUrl = "$siteUrl/" }
            addHeader("origin", siteUrl)
            addHeader("sec-fetch-mode", "cors")
            addHeader("accept-language", "en-US,en;q=0.9,th;q=0.8,zh-CN;q=0.7,zh;q=0.6")
            addHeader("sec-ch-ua-platform", "\"Windows\"")
            addHeader("sec-fetch-site", "same-origin")
            addHeader("sec-ch-ua-mobile", "?0")
            addHeader("user-agent", AnalyticsHub.browser.userAgent)
            addHeader("dnt", "1")
            addHeader("referer", refererUrl)
            addHeader("accept", "*/*")
            addHeader("pragma", "no-cache")
            addHeader("cache-control", "no-cache")
            addHeader("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
            addHeader("sec-ch-ua", "\"Chromium\";v=\"106\", \"Google Chrome\";v=\"106\", \"Not;A=Brand\";v=\"99\"")
            addHeader("sec-fetch-dest", "empty")
        }

        return fetchWithFallback(request.build()) ?: throw Exception("Empty body")
    }

    fun String.absoluteUrl(): String {
        // Absolute links pass through unchanged, so applying this twice gives the same result.
        if (startsWith("http")) return this

        // siteUrl has no trailing slash after resolveSiteUrl, so a relative path must start with
        // "/". For example, "/v/1.html" becomes siteUrl + "/v/1.html".
        return StringBuilder().append(siteUrl)
            .append(this)
            .toString()
    }

    fun String.toRelativePath(): String {
        return substring(lastIndexOf("/")).toKey()
    }

    override fun loadPage(pageKey: Int, reqData: MediaOption?): Flow<Episode> {
        // pageKey and reqData are ignored, so every page emits the same menu themes. The home page
        // is loaded only while themes is empty.
        val flow = flow {
            if (themes.isEmpty()) loadHomeData()
            themes.forEach { theme -> emit(theme) }
        }

        return flow
    }

    override fun loadVideoDetails(pageKey: Int, reqData: MediaOption?): Flow<VideoColumn> {
        val flow = flow {
            // Home panels load lazily in the same way; features is filled in the same pass as
            // themes.
            if (features.isEmpty()) loadHomeData()
            features.forEach { feature -> emit(feature) }
        }

        return flow
    }

    override fun loadCatalogs(pageKey: Int, theme: Episode?, reqData: MediaOption?): Flow<Catalog> {
        val flow = flow {
            if (theme == null) return@flow

            // The theme's page is fetched only on the first request for its id. Later calls replay
            // the cached groups.
            if (catalogCache.containsKey(theme.id).not()) {
                val htmlContent = fetchUrl(theme.ext.absoluteUrl(), null)
                val doc = htmlContent.parseHTML()

                catalogCache[theme.id] = ArrayList<Catalog>().also { group ->
                    // only groups with a title get a key
                    var region = 0
                    doc.es("div.stui-screen > div.item > ul").forEach { group1 ->
                        val groupTitle = group1.child(0).text().replace(":", "")

                        if (groupTitle.isEmpty()) return@forEach

                        // The same key marks both the group and each of its options, so an option
                        // can be matched back to its group.
                        val key = region.toString()

                        val episodes = group1.es("li > a").map { al ->
                            Catalog(al.text(), al.text(), key, ext = al.href())
                        }

                        group.add(Catalog(key, groupTitle, key, group = episodes))
                        region++
                    }
                }
            }

            catalogCache[theme.id]?.forEach { piste -> emit(piste) }
        }

        return flow
    }

    override fun loadMedia(media: Media, reqData: MediaOption?): Flow<Media> {
        val flow = flow {
            // Media that already has a URL is emitted unchanged, with no sniffing.
            if (media.url.isNullOrEmpty().not()) {
                emit(media)
                return@flow
            }

            // Only an http ext is sniffed. Otherwise the media is emitted without URLs.
            if (media.ext.isHttpUrl())
                loadMediaUrls(media)
            emit(media)
        }

        return flow
    }

    private suspend fun loadMediaUrls(media: Media): Media {
        val sniffer = WebSpider()
        // Narrows the sniffer to m3u8 playlists only.
        sniffer.mediaExtensions.retainAll { ext: String -> ext.contains(".m3u8") }
        val loaded = sniffer.fetch(media.ext)
        // Waits up to 15 seconds for found URLs. If none are found, the media is returned without
        // changes.
        loaded.awaitSeconds(15, true)
        val urls = loaded.foundUrls
        if (!urls.isNullOrEmpty()) media.addUrls(urls)
        return media
    }

    override fun loadVideoStream(video: Video, reqData: MediaOption?): Flow<Video> {
        val flow = flow {
            val docUrl = video.url

            val doc = fetchUrl(docUrl, null).parseHTML()
            val sourceMedias = MediaMerger()

            doc.es("div.play-content > div > ul")
                .forEachIndexed { index, element ->
                    val type = "来源${index + 1}"

                    element.es("li > a").apply {
                        sourceMedias.addGroup(map { el ->
                            val title = el.text()
                            val url = el.href().absoluteUrl()
                            Media(url.toRelativePath(), title = title, sourceName = type, url = url)
                        })
                    }
                }

            // When no source list yields entries, a single Media pointing at the detail page
            // itself is used, which loadMedia later sniffs.
            val loadedMedias = if (sourceMedias.isEmpty()) null
            else sourceMedias.getMediaList()

            loadedMedias?.takeIf { it.isNotEmpty() }?.run {
                video.medias = this
            } ?: run {
                video.url.let {
                    Media(it.toRelativePath(), url = it)
                }.also {
                    video.medias = listOf(it)
                }
            }

            emit(video)
        }

        return flow
    }

    override fun loadVideos(pageKey: Int, name: String, reqData: MediaOption?): Flow<Video> {
        val flow = flow {
            if (name.isEmpty()) return@flow

            // The site counts pages from zero, so page 1 requests "...----------0---.html".
            val nextPageUrl = "$siteUrl/search-$name----------${(pageKey - 1)}---.html"
            val htmlContent = fetchUrl(nextPageUrl, null)
            val doc = htmlContent.parseHTML()

            doc.es("li > a.stui-vodlist__box > div[title]")
                .forEach { element ->
                    val video = element.toVideo()
                    emit(video)
                }
        }

        return flow
    }

    override fun loadVideosBy(pageKey: Int, filter: Any?, reqData: MediaOption?): Flow<Video> {
        val flow = flow {
            var path: String
            val catalogs: List<*>?
            when (filter) {
                is List<*> -> {
                    catalogs = filter
                    path = ""
                }
                is Episode -> {
                    path = filter.ext
                    catalogs = filter.filter ?: filter.catalog
                }
                else -> throw ApiErrors.unsupportedType
            }

            // Without a catalog list nothing is emitted.
            if (catalogs == null) return@flow

            // a filter selection builds its own page url, otherwise the page number is appended
            if (catalogs.isNotEmpty()) {
                path = buildFilterUrl(catalogs.map { (it as Catalog).ext }, pageKey)
            } else if (pageKey > 1) {
                // For example, "/list/1.html" at page 3 becomes "/list/1-3.html". Every occurrence
                // of pageSuffix is removed before the number is appended.
                path = path.replace(pageSuffix, "") + "-" + pageKey + pageSuffix
            }

            // Relative paths get siteUrl prefixed, and absolute ones are used as they are.
            val pageUrl = if (!path.isHttpUrl()) siteUrl + path else path
            val doc = fetchUrl(pageUrl, null).parseHTML()

            doc.es("li > a.stui-vodlist__box > div[title]")
                .forEach { element ->
                    val video = element.toVideo()
                    emit(video)
                }
        }

        return flow
    }

    fun HtmlElement.toVideo(): Video {
        // The receiver is the div carrying the title and poster. Its parent anchor holds the
        // detail link.
        val node = element.parent()
        val title = attr("title")
        val poster = attr("data-original")
        val posterUrl = poster.absoluteUrl()
        val url = node.href().trim()
        val videoUrl = url.absoluteUrl()
        val tag = parent().first("p").text()
        // An empty or missing tag gives an empty tag list rather than a blank entry.
        val episode = tag?.takeIf { it.isNotEmpty() }?.let {
            listOf(it)
        } ?: emptyList<String>()
        val episodeId = videoUrl.toRelativePath()

        return Video(
            episodeId,
            title = title,
            cover = listOf(posterUrl.absoluteUrl()),
            tags = episode,
            url = videoUrl.absoluteUrl(),
            source = id
        )
    }

    private fun resolveSiteUrl(config: okhttp3.OkHttpClient, url: String): Boolean {
        val request = okhttp3.Request.Builder().apply {
            url(url)
            get()
        }.build()
        val response = config.newCall(request).execute()

        if (response.isSuccessful) {
            siteUrl = url.trimEnd('/')
        } else {
            // a redirect points to the current mirror
            val location = response.header("location") ?: response.header("Location")
            // A redirect without an http Location counts as a failed probe.
            if (location.isHttpUrl().not()) return false
            siteUrl = location!!.trimEnd('/')
        }

        return true
    }

    private fun loadHomeData() {
        synchronized(this) {
            // initSource only launches the probe, so this fetch uses whatever siteUrl is current
            // at that moment.
            initSource()

            // Both collections must be empty, so the home page is fetched at most once while
            // themes stays filled.
            if (themes.isEmpty() && catalogCache.isEmpty()) {
                val indexPage = fetchUrl("$siteUrl/page/netflix/", null)
                    .parseHTML()

                themes.clear()
                catalogCache.clear()

                var themeIndex = 0
                indexPage.es("ul.stui-header__menu > li > a")
                    .forEach { theme ->
                        val ext = theme.href()
                        // Skips links containing "/page/" and very short ones, such as "/". Ids
                        // are numbered 1, 2, 3 over the kept links only.
                        if (ext.contains("/page/") || ext.length < 3) return@forEach

                        val id = ++themeIndex
                        val name = theme.text()
                        themes.add(Episode(id.toString(), name, sourceId = this@StreamingSiteSource.id, ext = ext))
                    }

                indexPage.es("div.stui-pannel__bd > div > h3")
                    .forEach { panelTitle ->
                        val title = panelTitle.text()
                        // the video list is the element following the heading's wrapper
                        val panel = panelTitle.element.parent()?.nextElementSibling()
                        val videos = panel.es("li > a.stui-vodlist__box > div[title]")
                            .map { it.toVideo() }
                        // Each heading becomes one column. The column is empty if no sibling list
                        // follows the heading.
                        features.add(VideoColumn(videos = videos, title = title))
                    }
            }
        }
    }
}
