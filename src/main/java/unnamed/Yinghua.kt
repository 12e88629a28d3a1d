/*
 * Turns one video site's HTML pages into the Video, Episode, Catalog, Media and VideoColumn
 * objects that the BaseHttpClient overrides return as flows. loadIndex parses the home page into
 * the shared themes and featureTiles lists, which loadPage and loadVideoDetails replay.
 * loadVideoStream parses a detail page into media groups and stores that page's similar videos,
 * which loadRelated later emits, so related results come from the last detail page loaded. Catalog
 * groups are cached per episode id. List pages go through parseVideo, and resolveUrl turns
 * relative hrefs into absolute ones on baseUrl.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Yinghua : BaseHttpClient() {
	private val siteId = 1101L
	val baseUrl = KeyValueStore.getStringValue("s1101u", "https://www.956dm.com")

	/**
	 * Anything starting with "http" is returned unchanged; otherwise "show/1.html" and
	 * "/show/1.html" both become baseUrl + "/show/1.html".
	 */
	fun String.resolveUrl(): String{
		if(startsWith("http")) return this
		// The if-expression is the whole right operand of the plus, so a slash is inserted only
		// when the path lacks one.
		return baseUrl + if(!startsWith("/")) "/" + this else this
	}

	// Reads a list item whose first link carries the page, title and poster
	fun HtmlElement.parseVideo(): Video? {
		val a = selectFirst("a")
		val href = a.href()
		val title = a.attr("title")
		val img = a.attr("data-original")
		// loadVideosBy passes every ul > li on the page here, so this check is what discards items
		// that carry no poster.
		if(img.isNullOrEmpty()) return null
		val s = a.selectText("span.pic-text")
		val tags = if(s != null) listOf(s) else emptyList()
		// url is normalized for identity, while ext keeps the raw href for resolveUrl when the
		// page is fetched later.
		return Video(url = Json.normalizeUrl(href), name = title, poster = listOf(img.resolveUrl()), ext = href,
			tag = tags, siteId = siteId)
	}

	override fun loadVideos(page: Int, name: String, option: MediaOption?): Flow<Video> = flow {
		// An empty keyword yields an empty flow without any request.
		if(name.isEmpty()) return@flow
		val encodedName = Json.encodeKeyword(name)
		val url = baseUrl + "/search/" + encodedName + "----------" + page + "---.html"
		val html = fetchHtml(url)
		val element = HtmlElement(html)

		val items = element.select("div.stui-pannel_bd > ul > li")
		for(li in items) {
			val a = li.selectFirst("div.thumb > a")
			val href = a.href()
			val title = a.attr("title")
			val img = a.attr("data-original") ?: continue
			val s = a.selectText("span.pic-text")
			val tags = if(s != null) listOf(s) else emptyList()
			emit(Video(url = Json.normalizeUrl(href), name = title, poster = listOf(img.resolveUrl()), ext = href,
				tag = tags, siteId = siteId))
		}
	}

	override fun loadUri(text: String, option: MediaOption?): Flow<String> = flow {
	}

	override fun loadRelated(v: Video?, page: Int, option: MediaOption?): Flow<Video> = flow {
		// Copies under the lock so that emit, which can suspend, never runs while the monitor is
		// held and a concurrent replacement cannot change the list mid-iteration; v and page are
		// not used.
		val snapshot = synchronized(relatedVideos) { ArrayList(relatedVideos) }
		for(video in snapshot) {
			emit(video)
		}
	}

	// Loads the themes and feature columns from the home page once
	private fun loadIndex(){
		synchronized(this) {
			// The page is fetched only while both lists are empty, so later calls return at once.
			if (themes.isNotEmpty() || featureTiles.isNotEmpty()) {
				return
			}
			val html = fetchPage(baseUrl, null)
			val element = HtmlElement(html)
			themes.clear()
			catalogs.clear()
			featureTiles.clear()

			val themeLinks = element.select("ul.type-slide > li > a")
			for (link in themeLinks) {
				val title = link.text()
				val href = link.href()
				//转化为show检索
				if (href.length < 2 || href.contains("gbook")) {
					continue
				}
				// For example "/type/3.html" becomes "/show/3-----------.html", the form
				// loadVideosBy later pages through.
				val showHref = href.replace("/type/", "/show/")
					.replace(".html", "-----------.html")
				themes.add(Episode(Json.normalizeUrl(showHref), title, ext = showHref, source = siteId))
			}

			val featureItems = element.select("div.stui-pannel_hd")
			for(item in featureItems){
				val tile = item.selectFirst("h3").text()
				// The h3 header's parent holds the ul of videos for that column; a column yielding
				// no parseable videos is left out.
				val li = item.parent()
				val media = ArrayList<Video>()
				for(e in li.select("ul > li")){
					e.parseVideo()?.let { media.add(it) }
				}
				if(media.isNotEmpty()) {
					featureTiles.add(VideoColumn(name = tile, videos = media))
				}
			}
		}
	}
	override fun loadCatalogs(
		page: Int,
		episode: Episode?,
		option: MediaOption?
	): Flow<Catalog> = flow {
		if(episode == null) return@flow
		// A cache miss fetches episode.ext and stores the result, even an empty list, so a page is
		// parsed at most once per episode id.
		var catalogItems = catalogs[episode.id]
		if(catalogItems == null) {
			val url = episode.ext.resolveUrl()
			val html = fetchHtml(url)
			val element = HtmlElement(html)

			val list = ArrayList<Catalog>()
			val items = element.select("div.stui-pannel_hd > ul")
			for (li in items) {
				val subItems = ArrayList<Catalog>()
				var subName = ""
				val subList = li.select("li")
				for (item in subList) {
					val sa = item.select("a")
					// An item without a link holds the group's name
					if (sa.isEmpty()){
						subName = item.text()
						continue
					}

					val sv = sa.first()
					val url1 = sv.href()
					val name = sv.text()
					subItems.add(Catalog(url = Json.normalizeUrl(url1), name = name, ext = url1))
				}
				// Each ul becomes one parent Catalog whose url, name and ext all come from the
				// group name, with its links as filter; with no unlinked item the name stays
				// empty.
				list.add(Catalog(Json.normalizeUrl(subName), subName, subName, filter = subItems))
			}
			catalogs[episode.id] = list
			catalogItems = list
		}
		catalogItems?.forEach { emit(it) }
	}

	override fun loadMedia(media: Media, option: MediaOption?): Flow<Media> = flow {
		emit(fillMediaUrls(media))
	}

	override fun loadPage(page: Int, option: MediaOption?): Flow<Episode> = flow {
		if(themes.isEmpty()) {
			loadIndex()
		}
		for(theme in themes) {
			emit(theme)
		}
	}

	override fun loadVideosBy(
		page: Int,
		source: Any?,
		option: MediaOption?
	): Flow<Video> = flow {
		var url: String
		val filters: List<Catalog>?
		when(source) {
			is List<*> -> {
				url = ""
				filters = source as List<Catalog>
			}
			is Episode -> {
				url = source.ext
				filters = source.filter
			}

			else -> {
				throw ProviderErrors.unsupported
			}
		}

		// Without filters only the page number changes: "/show/3-----------.html" at page 2 loses
		// its trailing "---.html" and becomes "/show/3--------2---.html"; page 1 keeps the URL as
		// is.
		if(filters.isNullOrEmpty()){
			if(page > 1){
				val prx = url
				url = prx.replace("---.html", "")
				url += "$page---.html"
			}
		}else{
			url = joinFilterPath(filters.map { it.ext }, page)
		}
		url = url.resolveUrl()
		val html = fetchHtml(url)
		val element = HtmlElement(html)
		val result = element.select("ul > li")
		for(li in result) {
			li.parseVideo()?.let { emit(it) }
		}
	}

	override val id: Long
		get() = siteId

	override fun loadVideoDetails(page: Int, option: MediaOption?): Flow<VideoColumn> = flow {
		if(featureTiles.isEmpty()) {
			loadIndex()
		}
		for(tile in featureTiles) {
			emit(tile)
		}
	}

	override fun loadVideoStream(video: Video, option: MediaOption?): Flow<Video> = flow {
		val url = video.url.resolveUrl()
		val html = fetchHtml(url)
		val element = HtmlElement(html)

		// Each tab is one play source; its links become Media tagged with the tab title and are
		// handed to the merger as one group.
		val mediaList = element.select("ul.nav-tabs > li > a")
		val merger = MediaMerger()
		var hasEpisodes = false
		for(mediaGroup in mediaList){
			val title = mediaGroup.text()
			val tab = mediaGroup.href()

			// The tab's href is the id selector of its playlist pane
			val list = ArrayList<Media>()
			val mediaItems = element.select("div$tab li > a")
			for(li in mediaItems){
				val uri = li.href()
				val episode = li.text()
				val name = episode
				list.add(Media(Json.normalizeUrl(uri), name = name, source = title, ext = uri))
			}
			merger.addGroup(list)
			hasEpisodes = list.size > 1
		}
		video.hasEpisode(hasEpisodes)
		if(!merger.isEmpty()) {
			video.medias = merger.mergeGroups()
		}else{
			// With no tabs the video's own page is the single playable entry.
			video.medias = listOf(Media(url = Json.normalizeUrl(video.url), ext = video.url))
		}
		// The video is emitted before the similar list is stored, so relatedVideos is replaced
		// only after the collector has handled this emission.
		emit(video)
		val similarityList = element.select("ul.stui-vodlist__bd > li a")
		val related = ArrayList<Video>()
		for(item in similarityList){
			item.parseVideo()?.let { related.add(it) }
		}
		synchronized(relatedVideos) {
			relatedVideos.clear()
			relatedVideos.addAll(related)
		}
	}

	/**
	 * Loads media.ext in a WebSpider, waits for it with a 15-second limit, and adds any found URLs
	 * to the same Media object it returns.
	 */
	private suspend fun fillMediaUrls(media: Media): Media{
		val result = media
		val waiter = WebSpider()
		waiter.onUrlFound = lambda@{ newUrl, ext ->
			return@lambda
		}
		val spider = waiter.fetch(result.ext.resolveUrl())
		spider.awaitSeconds(15, true)
		val list = spider.foundUrls
		if(!list.isNullOrEmpty()) {
			result.addUrls(list)
		}
		return result
	}

	/**
	 * Shared by every Yinghua instance in the process; loadIndex fills themes and featureTiles
	 * under a lock, relatedVideos is replaced and copied under its own lock, and catalogs is used
	 * unlocked.
	 */
	private companion object {
		val themes = ArrayList<Episode>()
		val relatedVideos = ArrayList<Video>()
		val featureTiles = ArrayList<VideoColumn>()
		val catalogs = HashMap<String, List<Catalog>>()
	}
}
