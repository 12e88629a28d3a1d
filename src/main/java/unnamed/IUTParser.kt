/*
 * isSupportedUrl accepts only http(s) links that are not playable themselves, and fetchEach
 * downloads such a page and scans its text with a regex.
 */
package unnamed

/**
 * Extra play links for a media: a page link (http) is fetched and every playable link found in
 * its text (m3u8, mp4, ...) is returned, in order and without repeats.
 */
object IUTParser {
    private val LINK = Regex("""https?://[^\s"'<>\\]+""")

    @JvmStatic
    fun isSupportedUrl(url: String?): Boolean = Json.isHttpUrl(url) && !Json.isPlayableLink(url)

    /** The playable links of the page at url; null when it cannot be fetched. */
    @JvmStatic
    fun fetchEach(url: String): List<String>? {
        // Makes a blocking OkHttp call on the caller's thread; a non-2xx answer, a missing body or
        // an IOException all end in null.
        val text = try {
            BaseHttpClient.httpClient.newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: java.io.IOException) {
            null
        } ?: return null
        // Matches stop at whitespace, quotes, angle brackets or backslashes. distinct keeps
        // first-seen order, and a page without playable links gives an empty list.
        return LINK.findAll(text).map { it.value }.filter { Json.isPlayableLink(it) }.distinct().toList()
    }
}
