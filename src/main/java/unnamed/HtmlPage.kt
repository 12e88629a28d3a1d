/*
 * Top-level extensions that let scraped sources start from raw text or a possibly null jsoup
 * Element and keep going through nulls.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.jsoup.nodes.Element

/** Page helpers of the scraped sources. */

/** The page's body as an HtmlElement. */
fun String?.parseHTML(): HtmlElement = HtmlElement(this)

/** Whether the text is an absolute http(s) link. */
fun String?.isHttpUrl(): Boolean = Json.isHttpUrl(this)

/** Path and query of a link ("/a/b.html?x=1"); "/" when it is not a link. */
fun String.urlPath(): String {
    // Anything OkHttp cannot parse as an absolute http(s) URL, including a relative path, gives
    // "/".
    val url = toHttpUrlOrNull() ?: return "/"
    val query = url.encodedQuery
    // Keeps the encoded forms; for example, a link whose path is /a%20b and whose query is q=1
    // gives "/a%20b?q=1", and a bare host gives "/".
    return if (query == null) url.encodedPath else url.encodedPath + "?" + query
}

/** All matches of css under a jsoup element; none under a missing one. */
fun Element?.es(css: String): List<HtmlElement> = this?.select(css)?.map { HtmlElement(it) } ?: emptyList()

/** The element's href; "" for a missing one. */
fun Element?.href(): String = this?.attr("href") ?: ""
