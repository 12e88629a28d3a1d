/*
 * Turns a site's keyword search into a paged clip feed. getVideos maps one feed page onto one
 * keyword and one search page. searchPage fetches that page and converts each hit with
 * toShortVideo, and loadVideos runs a free-text query the same way. Hits come without media, so
 * loadVideoStream fetches the play link by group id and stores it on the clip before emitting it.
 * The keyword list is shared companion state assigned from outside, and an empty list gives an
 * empty feed.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Content source 15: short clips found on a short-video site by searching the app's hot keywords
 * (set by App.initModules). Page p of the feed is page (p-1)/n+1 of the search for keyword
 * (p-1)%n; a hit (the fields of VItem) carries no link, the player asks the site for it by group id.
 * Host: setting "s15u".
 */
class KeywordSearchSource : BaseHttpClient() {
    override val id: Long = 15

    companion object {
        /** The hot keywords the feed searches, in order. */
        @JvmField
        var keywords: List<String> = ArrayList()

        @JvmField
        var keywordItems: List<Keyword> = ArrayList()

        val baseUrl: String by Setting(key = "s15u", default = "https://short.video-app.example")

        const val PAGE_SIZE = 10
    }

    /** One hot keyword as a list entry. */
    class Keyword(@JvmField val keyword: String)

    /** A search hit of the site as a clip: the work its title names is its tag (the player's movie card). */
    private fun JsonObject.toShortVideo(): Video? {
        /**
         * A hit without a title, or whose title yields no name, is skipped rather than failing the
         * page.
         */
        val title = get("title")?.asString ?: return null
        val name = ContextHelper.extractName(title, false) ?: return null
        val user = getAsJsonObject("user_info")
        /**
         * The channel is built only when user_info carries a user_id; a missing avatar or name
         * becomes an empty string.
         */
        val channel = user?.get("user_id")?.asString?.let {
            ChannelInfo(channelId = it, icon = user.get("avatar_url")?.asString ?: "", title = user.get("name")?.asString ?: "")
        }
        /**
         * group_id and image are read without a null check, so a hit lacking either ends the
         * page's flow with an exception.
         */
        return Video(id = get("group_id").asString, title = title, cover = listOf(get("image").asString), tags = listOf(name),
            channel = channel, source = 15L, type = 6)
    }

    class PlayInfo(val url: String? = null)

    class PlayResult(val data: PlayInfo? = null)

    /** One page of the site's search for word. */
    private fun searchPage(word: String, page: Int): Flow<Video> = flow {
        /**
         * PAGE_SIZE is both the count and the offset step: page 3 gives offset 20 with count 10.
         */
        val offset = (page - 1) * PAGE_SIZE
        val url = "$baseUrl/search?keyword=${URLEncoder.encode(word, "UTF-8")}&offset=$offset&count=$PAGE_SIZE"
        /**
         * A null answer fails the flow at the collector; an answer without a data array emits
         * nothing.
         */
        val raw = fetchUrl(url, null) ?: throw Exception("no answer")
        JsonParser.parseString(raw).asJsonObject.getAsJsonArray("data")?.forEach { row ->
            row.asJsonObject.toShortVideo()?.let { emit(it) }
        }
    }

    override fun getVideos(page: Int, key: Any?, option: MediaOption?): Flow<Video> {
        // Read once, so the size and the indexing below use the same list even if keywords is
        // reassigned meanwhile.
        val words = keywords
        if (words.isEmpty()) return emptyFlow()
        // Page 0 or below counts as page 1. Example with 3 keywords: feed page 5 gives index 4,
        // keyword 4 % 3 = 1 (the second one), and search page 4 / 3 + 1 = 2, which is offset 10.
        val index = (page - 1).coerceAtLeast(0)
        return searchPage(words[index % words.size], index / words.size + 1)
    }

    /**
     * mode is used as the search page number, with 1 as its floor.
     */
    override fun loadVideos(mode: Int, query: String, option: MediaOption?): Flow<Video> =
        searchPage(query, mode.coerceAtLeast(1))

    /** A clip with no media gets its play link from the site. */
    override fun loadVideoStream(video: Video, option: MediaOption?): Flow<Video> = flow {
        // A clip that already carries media is emitted as is, with no request.
        if (video.medias.isNullOrEmpty()) {
            val raw = fetchUrl("$baseUrl/video?group_id=${URLEncoder.encode(video.id, "UTF-8")}", null)
                ?: throw Exception("no answer")
            val link = Json.fromJson(raw, PlayResult::class.java)?.data?.url
            if (link.isNullOrEmpty()) throw Exception("no play link")
            // The link is stored on the passed clip itself, so the caller's object keeps its media
            // after this flow.
            video.medias = listOf(Media(title = video.title, url = link))
        }
        emit(video)
    }
}
