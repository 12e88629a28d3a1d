/*
 * Scrapes a video site's HTML into Episode, Video, VideoColumn, Catalog and Media objects and
 * exposes them as Kotlin flows. The home page is fetched once by loadHomepage, which fills the
 * shared themes and features lists that loadPage and loadVideoDetails emit. Catalogs are cached
 * per episode id by loadCatalogs. loadVideoStream replaces the shared related-video list, so
 * loadRelated returns whatever the most recent loadVideoStream stored. Relative links go through
 * toAbsoluteUrl, parseVideoItem turns anchors into Video objects for several paths, and
 * resolveMedia collects playable urls by letting WebSpider load a play page.
 */
package unnamed

import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.jsoup.Jsoup

class VodSiteProvider : BaseHttpClient() {
    // source id and site root
    private val sourceId: Long = 1102
    /**
     * Read from KeyValueStore under "s1102u", with the literal used when nothing is stored; every
     * relative path is prefixed with it.
     */
    val baseUrl: String = KeyValueStore.getStringValue("s1102u", "http://www.qdm18.com")

    companion object {
        // Shared caches filled from the home page and from detail pages
        private val themes: MutableList<Episode> = mutableListOf()
        private val relatedVideos: MutableList<Video> = mutableListOf()
        private val features: MutableList<VideoColumn> = mutableListOf()
        // Keyed by the id of the Episode whose page was parsed; entries stay until loadHomepage
        // clears the caches.
        private val catalogs: MutableMap<String, MutableList<Catalog>> = mutableMapOf()

        private fun loadHomepage(ae: VodSiteProvider) {
            synchronized(ae) {
                // The check runs inside the lock, so a caller that waited on it returns without
                // refetching once either list is filled.
                if (themes.isNotEmpty() || features.isNotEmpty()) return

                val s = ae.requestText(ae.baseUrl, null)
                val kw = HtmlElement(s)
                themes.clear()
                catalogs.clear()
                features.clear()

                // theme list
                kw.select("ul.myui-header__menu > li > a").forEach {
                    val s1 = it.text()
                    // Keeps only the text before the first "条"; split always yields at least one
                    // element, so firstOrNull is non-null here.
                    val s2 = s1.split("条").firstOrNull()!!
                    val s3 = it.href()
                    // Links shorter than two characters, such as "/" or empty, are skipped, as are
                    // links containing "dongmanzixun".
                    if (s3.length < 2) return@forEach
                    if (s3.contains("dongmanzixun")) return@forEach
                    // Example: "/type/3.html" becomes "/show/3-----------.html", the listing url
                    // into which loadVideosBy later splices a page number.
                    val s4 = s3.replace("/type/", "/show/").replace(".html", "-----------.html")
                    // The id comes from the rewritten link, so the same theme gets the same id on
                    // every load.
                    val s5 = s4.toStableId()
                    themes.add(Episode(id = s5, title = s2, ext = s4, source = ae.sourceId))
                }

                // features (panels)
                val div0 = kw.select("div.myui-panel_hd")
                div0.forEach { it ->
                    val div = it.child("h3").text().trim()
                    // Videos are collected from the header's parent, i.e. the whole panel, and the
                    // header's h3 text names the column.
                    val div1 = it.parent()
                    val list = ArrayList<Video>()
                    div1.select("div.myui-vodlist__box > a").forEach {
                        val y = ae.parseVideoItem(it)
                        if (y != null) list.add(y)
                    }
                    // Panels with no parseable video produce no column.
                    if (list.isNotEmpty()) {
                        features.add(VideoColumn(videos = list, name = div))
                    }
                }
            }
        }



        // Uses a fresh WebSpider per call and waits up to 15 seconds via awaitSeconds before
        // reading foundUrls. Any urls found are added to the passed Media, and that same object is
        // returned whether or not any were found.
        suspend fun resolveMedia(ae: VodSiteProvider, a1: Media): Media {
            val ws = WebSpider()
            ws.delayMillis = WebSpider.DEFAULT

            val f = ae.toAbsoluteUrl(a1.ext)
            val flow = ws.fetch(f)
            flow.awaitSeconds(15, true)

            val c1 = flow.foundUrls
            if (!c1.isNullOrEmpty()) {
                a1.addUrls(c1)
            }
            return a1
        }

    }

    // -------------------- PROVIDER INTERFACE IMPLEMENTATIONS --------------------

    override val id: Long
        get() = sourceId

    // Convert possibly-relative source urls to absolute
    fun toAbsoluteUrl(s: String): String {
        // Anything starting with "http", including "https", is returned unchanged. Otherwise a
        // missing slash is added, so "show/1.html" and "/show/1.html" both become baseUrl +
        // "/show/1.html".
        if (s.startsWith("http")) return s
        return baseUrl + if (!s.startsWith("/")) "/$s" else s
    }

    // Build a Video object from an <a> element
    fun parseVideoItem(kw: HtmlElement): Video? {
        val s = kw.href()
        val s1 = kw.attr("title")
        var s2 = kw.attr("data-original")
        if (s2.isNullOrEmpty()) {
            // fall back to the image url inside the inline style
            s2 = kw.attr("style")
            if (s2.contains("http")) {
                s2 = "http" + s2.substringAfter("http")
                    .trimEnd(')', ';')
            }
        }
        // A video is built only when an image url was found; callers skip the null.
        if (s2.isNullOrEmpty()) return null

        // The pic-text badge, when present, becomes the single remark.
        val s3 = kw.selectText("span.pic-text")
        val list: List<String> = if (s3 != null) listOf(s3) else listOf()

        // The id comes from the detail link, not the title, so two identical titles with different
        // links stay distinct.
        val r = s.toStableId()
        val d = listOf(toAbsoluteUrl(s2))

        return Video(
            id = r,
            name = s1,
            image = d,
            remark = list,
            ext = s,
            source = sourceId
        )
    }

    override fun loadVideos(i: Int, key: String, ext: MediaOption?): Flow<Video> = flow {
        if (key.isEmpty()) return@flow

        // site search URL
        val f = "/search/" + key.encodeForUrl() + "----------" + i + "---.html"
        val a1 = toAbsoluteUrl(f)

        val s = loadTextBody(a1)
        val kw = Jsoup.parse(s).body()
        var list = LinkedList<HtmlElement>()
        kw.select("ul#searchList > li").forEach { list.add(HtmlElement(it))  }

        list.forEach {
            val div = it.child("div.thumb > a")
            val s1 = div.href()
            val t = div.attr("title")
            var url = div.attr("data-original")
            // Results without a data-original image are skipped.
            if (url == null) return@forEach

            val s2 = div.selectText("span.pic-text")
            val remark = if (s2 != null) listOf(s2) else emptyList<String>()

            val id = s1.toStableId()
            val r = listOf(toAbsoluteUrl(url))
            var v = Video(
                id = id,
                name = t,
                image = r,
                remark = remark,
                ext = s1,
                source = sourceId
            )
            emit(v)
        }
    }

    /**
     * This source loads no uris.
     */
    override fun loadUri(i: String, ext: MediaOption?): Flow<Any?> = emptyFlow()

    override fun loadRelated(y: Video?, i: Int, ext: MediaOption?): Flow<Video> = flow {
        // related videos cached by loadVideoStream
        val snapshot = synchronized(relatedVideos) { ArrayList(relatedVideos) }
        snapshot.forEach { emit(it) }
    }

    override fun loadCatalogs(i: Int, ym: Episode?, ext: MediaOption?): Flow<Catalog> = flow {
        if (ym == null) return@flow
        val id = ym.id
        // Only the first request for an episode id fetches and parses its page; later requests
        // emit the cached list.
        if (!catalogs.containsKey(id)) {
            run {
                val f1 = toAbsoluteUrl(ym.ext)
                val r = loadTextBody(f1)
                val d = Jsoup.parse(r).body()
                val list: MutableList<Catalog> = ArrayList<Catalog>()
                // the catalog lists follow the first panel header
                val panel = d.select("div.myui-panel_hd").first()!!.nextElementSibling()
                HtmlElement(panel).select("ul").forEach { ul ->
                    val list1: MutableList<Catalog> = ArrayList<Catalog>()
                    var s1 = ""
                    ul.select("li").forEach { li ->
                        val a = li.element.children()[0]
                        val y = try { a.text().trim { it <= ' ' } } catch (exception: Exception) { null }
                        // Each li's first child supplies the text and href, trimmed of spaces and
                        // control characters.
                        val s = try { a.attr("href").trim { it <= ' ' } } catch (exception: Exception) { null }

                        // an entry without a link names the group
                        if (s.isNullOrEmpty()) {
                            // The group Catalog is built only after the loop, so this name applies
                            // to the whole ul, including links listed before it; with no linkless
                            // entry the name stays "".
                            s1 = y!!
                            return@forEach
                        }

                        list1.add(Catalog(id = s.toStableId(), name = y!!, ext = s))
                    }
                    list.add(Catalog(id = s1.toStableId(), name = s1, cat = s1, episodes = list1))
                }
                catalogs.put(id, list)
            }
        }

        // Emits the cached list, whether it was just parsed or stored earlier.
        val cached = catalogs.get(id) ?: return@flow
        for (xs1 in cached) {
            emit(xs1)
        }
    }

    override fun loadMedia(e: Media, ext: MediaOption?): Flow<Media> {
        return flow {
            // Collecting this flow can take up to resolveMedia's 15 second wait.
            val m = resolveMedia(this@VodSiteProvider, e)
            emit(m)
        }
    }

    override fun loadPage(i: Int, ext: MediaOption?): Flow<Episode> = flow {
        // The home page is fetched lazily, on the first collection.
        if (themes.isEmpty()) loadHomepage(this@VodSiteProvider)
        for (ym in themes) emit(ym)
    }

    override fun loadVideosBy(i: Int, ft: Any?, ext: MediaOption?): Flow<Video> = flow {
        val ky: List<*>?
        var s = ""
        if (ft is List<*>) {
            ky = ft
        } else {
            // ft must be either a list of Catalog filters or an Episode; any other type is
            // rejected.
            if (ft !is Episode) throw IllegalStateException()
            s = ft.ext
            ky = ft.filter
        }
        if (!ky.isNullOrEmpty()) {
            // Filters take priority and build the url from each filter's ext. Otherwise page 1
            // uses the url as is, and page 2 turns "/show/3-----------.html" into
            // "/show/3--------2---.html".
            s = buildFilterUrl(ky.map { (it as Catalog).ext }, i)
        } else if (i > 1) {
            s = s.replace("---.html", "") + i + "---.html"
        }

        run {
            val f = toAbsoluteUrl(s)
            val r = loadTextBody(f)
            val d = Jsoup.parse(r).body()

            val list = LinkedList<HtmlElement>()
            d.select("div.myui-vodlist__box > a").forEach { list.add(HtmlElement(it)) }
            list.forEach {
                var v = parseVideoItem(it)
                if (v != null) emit(v)
            }
        }
    }

    override fun loadVideoStream(e: Video, ext: MediaOption?): Flow<Video> {
        return flow<Video> {
            val s = toAbsoluteUrl(e.url)
            val a = loadTextBody(s)
            val a1 = HtmlElement(a)
            var isGongJi = false
            val dt = MediaMerger()

            // Each tab's href is appended to "div" as a selector, so an href like "#p1" selects
            // the links in div#p1; the tab text becomes the group name.
            a1.select("ul.nav-tabs > li > a").forEach { kw1 ->
                val s1 = kw1.text()
                val s2 = kw1.href()

                val list = mutableListOf<Media>()
                a1.select("div" + s2 + " li > a").forEach {
                    val s3 = it.href()
                    val s4 = it.text()
                    list.add(Media(id = s3.toStableId(), name = s4, group = s1, ext = s3))
                }
                dt.addGroup(list)
                // Overwritten on each tab, so it reflects only whether the last tab has more than
                // one link.
                isGongJi = list.size > 1
            }

            e.hasEpisode(isGongJi)
            // With no tabs, a single Media pointing at the video's own url is used.
            if (!dt.isEmpty()) {
                e.medias = dt.mergeGroups()
            } else e.medias = listOf(Media(id = e.url.toStableId(), ext = e.url))
            // The video is emitted before related items are parsed, so the collector receives it
            // first.
            emit(e)

            val related = ArrayList<Video>()
            a1.select("ul.myui-vodlist__bd > li a").forEach { kw ->
                val y = parseVideoItem(kw)
                if(y!=null)related.add(y )
            }
            // Swapped in under a lock, so loadRelated never iterates a list being refilled.
            synchronized(relatedVideos) {
                relatedVideos.clear()
                relatedVideos.addAll(related)
            }
        }
    }


    override fun loadVideoDetails(i: Int, ext: MediaOption?): Flow<VideoColumn> = flow {
        // Uses the same lazy home-page fetch as loadPage and emits the panel columns it found.
        if (features.isEmpty()) loadHomepage(this@VodSiteProvider)
        for (a2 in features) emit(a2)
    }
}
