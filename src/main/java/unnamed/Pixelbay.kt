/*
 * Scrapes a video site's HTML into Video, Episode, Catalog and VideoColumn values and serves them
 * as Kotlin flows through the BaseHttpClient overrides. The theme links, featured columns and
 * similar videos live in companion state, so every instance shares them. loadPage and
 * loadVideoDetails fill that state lazily through fillFeatured. Search, browsing and media loading
 * all turn each videoContainer anchor into a Video through parseVideo. loadRelated only replays
 * what the latest loadMedia call stored.
 */
package unnamed

import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jsoup.Jsoup

class Pixelbay() : BaseHttpClient() {

  private val sourceId = 9000L

  override val id: Long
    get() = sourceId

  companion object {
    /**
     * Read from the key-value store under "s9000u", with the ASCII bytes as the default;
     * absoluteUrl prefixes relative links with it.
     */
    private val baseUrl = KeyValueStore.getStringValue("s9000u",
      byteArrayOf(
        104, 116, 116, 112, 115, 58, 47, 47, 112, 105, 120, 97, 98, 97, 121, 46, 99, 111, 109
      ).toString(charset("US-ASCII")))
    /**
     * Filled by loadThemes, or by the first searchVideos call that finds it empty.
     */
    private val themes = ArrayList<Episode>()
    /**
     * Replaced on each loadMedia call and read by loadRelated, whatever video loadRelated is
     * given.
     */
    private var similarMedia = listOf<Video>()
    private val featured = ArrayList<VideoColumn>()
    private val contentUrlPattern = Regex("\"contentUrl\":\"([^\"]+)\"")
    @JvmField val searchKeywords =
      arrayOf(
          "nature",
          "wallpaper",
          "sky",
          "sunset",
          "natural",
          "forest",
          "sea",
          "water",
          "money",
          "love",
          "car",
          "ocean",
        )
        .toList()

    @JvmField val languages = arrayOf("en", "zh", "th", "es", "pt", "ar", "fr", "de").toList()
    @JvmField val scriptLanguages = arrayOf("zh", "th", "ar").toList()

    /**
     * When true, parseVideo removes every comma and space, so "sea, ocean" becomes "seaocean".
     */
    @JvmField var cleanTitles = true
    /**
     * Used as a path segment in loadThemes and searchVideos; loadVideosBy uses the ext links as
     * they stand.
     */
    @JvmField var locale = "zh"
    @JvmField var searchQuery = ""

    /**
     * Runs only while themes or featured is empty. With no searchQuery the page's popular searches and videos
     * are loaded; otherwise featured is rebuilt from page 1 of that search.
     */
    fun fillFeatured(s: Pixelbay) {
      // Locks the given instance, so concurrent callers passing the same instance fill the shared
      // lists one at a time.
      synchronized(s) {
        if (themes.isEmpty() || featured.isEmpty()) {
          if (searchQuery.isEmpty()) s.loadThemes()
          else {
            // With a query set, featured becomes one "Recommend" column of page 1 results, and
            // that search also fills themes if themes is empty.
            featured.clear()
            val fvs = s.searchVideos(searchQuery, 1)
            featured.add(VideoColumn(videos = fvs, title = "Recommend"))
          }
        }
      }
    }
  }

  fun loadThemes() {
    // fetch popular search
    if (themes.isNotEmpty() && featured.isNotEmpty()) return
    val doc = HtmlElement(fetchHtml("$baseUrl/$locale/videos/"))
    var index = 0
    themes.clear()
    // Ids count from 1, so the first popular search gets "1".
    doc.select("div[class*=popularSearches] a").map {
      index++
      themes.add(
        Episode(
          index.toString(),
          title = it.text(),
          ext = absoluteUrl(it.href()),
          sourceId = sourceId,
        )
      )
    }

    // fetch videos from main page
    val list =
      doc
        .select("div[class*=videoContainer] > a")
        .map { parseVideo(it) }
    featured.add(VideoColumn(videos = list, title = "Recommend"))
  }

  fun searchVideos(query: String, page: Int): List<Video> {
    if (query.isEmpty()) return emptyList()
    // With locale "zh", query "sea" and page 2 this requests baseUrl/zh/videos/search/sea/?pagi=2.
    val doc = HtmlElement(fetchHtml("$baseUrl/$locale/videos/search/$query/?pagi=$page"))
    var index = 0
    if (themes.isEmpty()) {
      themes.clear()
      doc.select("div[class*=relatedKeywords] a").map {
        index++
        themes.add(
          Episode(
            index.toString(),
            title = it.text(),
            ext = absoluteUrl(it.href()),
            sourceId = sourceId,
          )
        )
      }
    }
    val list =
      doc
        .select("div[class*=videoContainer] > a")
        .map { parseVideo(it) }
    return list
  }

  fun absoluteUrl(text: String) =
    when {
      text.startsWith("http") -> text
      text.startsWith("//") -> {
        "http:$text"
      }

      else -> "$baseUrl$text"
    }

  fun parseVideo(v: HtmlElement): Video {
    val cover = v.selectFirst("img")
    // Uses the tags text when the image alt is null or empty.
    var title = cover.attr("alt")?.takeIf { it.isNotEmpty() } ?: v.selectText("div[class*=tags]")
    val thumbUrl = cover.attr("src")

    val videoUrl = absoluteUrl(v.href())
    if (cleanTitles) title = title.replace(",", "").replace(" ", "")

    return Video(
      id = Json.hash(videoUrl),
      title = title,
      cover = listOf(absoluteUrl(thumbUrl)),
      ext = videoUrl,
      sources = listOf(Media(url = videoUrl)),
      sourceId = sourceId,
    )
  }

  override fun loadVideosBy(page: Int, episode: Any?, option: MediaOption?): Flow<Video> = flow {
    var ext = ""
    // A list leaves ext as the last catalog's ext and yields Unit, so loading goes on; for an
    // Episode a null filter and null catalog end the flow with nothing emitted.
    val filter = when (episode) {
      is List<*> -> {
        for (catalog in episode) {
          ext = (catalog as Catalog).ext
        }
        Unit
      }
      is Catalog -> episode.also { ext = it.ext }
      is Episode ->
        episode.also { ext = it.ext }.let { it.filter ?: it.catalog }
      else -> throw NoWhenBranchMatchedException()
    }

    filter ?: return@flow

    // An ext of ".../search/sea/" with page 3 gives ".../search/sea/?pagi=3".
    val url = "$ext?pagi=" + page
    val doc = fetchHtml(url)

    val body = Jsoup.parse(doc).body()
    val elements = LinkedList<HtmlElement>()
    for (element4 in body.select("div[class*=videoContainer] > a")) {
      elements.add(HtmlElement(element4))
    }
    for (element in elements) emit(parseVideo(element))
  }

  override fun loadCatalogs(page: Int, episode: Episode?, option: MediaOption?): Flow<Catalog> = flow {
    // A null episode emits nothing; otherwise one catalog carries the episode's title and link.
    episode ?: return@flow
    emit(
      Catalog(
        ep = episode.title,
        index = "1",
        ext = episode.ext,
      )
    )
  }

  override fun loadMedia(media: Media, option: MediaOption?): Flow<Media> = flow {
    // media.ext holds the page URL; media.url takes the matched content URL and keeps its old
    // value when nothing matches.
    val document = fetchHtml(media.ext) ?: return@flow
    val matchedUrl = contentUrlPattern.find(document, 0)
    if (matchedUrl != null) media.url = matchedUrl.groupValues.last()

    val body = Jsoup.parse(document, String(charArrayOf())).body()
    val elements = LinkedList<HtmlElement>()
    for (element in body.select("div[class*=videoContainer] > a")) {
      elements.add(HtmlElement(element))
    }
    // The videos listed on the same page become the results of loadRelated.
    similarMedia = elements.map { parseVideo(it) }
    emit(media)
  }

  override fun buildUrlCandidates(url: String): List<String> {
    // The URL as given comes first, then the same URL after a prefix read from key "s9000f".
    return listOf(
      url,
      KeyValueStore.getStringValue("s9000f", "http://203.0.113.10/f/") + url,
    )
  }

  override fun loadVideoDetails(page: Int, option: MediaOption?): Flow<VideoColumn> = flow {
    // On the first call featured is filled, and later calls emit the stored columns.
    if (featured.isEmpty()) fillFeatured(this@Pixelbay)
    for (vs in featured) {
      emit(vs)
    }
  }

  override fun loadVideos(page: Int, name: String, option: MediaOption?): Flow<Video> = flow {
    val c = searchVideos(name, page)
    for (it in c) emit(it)
  }

  override fun loadRelated(video: Video?, page: Int, option: MediaOption?): Flow<Video> = flow {
    for (v in similarMedia) emit(v)
  }

  override fun loadPage(page: Int, option: MediaOption?): Flow<Episode> = flow {
    // Emits the shared theme links, filling them first if none are stored.
    if (themes.isEmpty()) fillFeatured(this@Pixelbay)
    for (line in themes) {
      emit(line)
    }
  }
}
