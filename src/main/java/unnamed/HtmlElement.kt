/*
 * A null-tolerant wrapper around jsoup. Every lookup wraps its result and substitutes a detached
 * empty div for a miss, so chained calls never meet null. Text and attribute reads on that empty
 * div give empty strings.
 */
package unnamed

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * An element of a fetched page (jsoup), as the site sources read it: a lookup that finds nothing
 * gives an empty element or empty text rather than null.
 */
class HtmlElement(found: Element?) {
    /** The jsoup element; an empty one when none was found. */
    val element: Element = found ?: Element("div")

    /** The body of an HTML page; missing text gives an empty page. */
    constructor(html: String?) : this(Jsoup.parse(html ?: "").body())

    /**
     * Builds new wrappers on each call; when nothing matches, the result is an empty list, never
     * null.
     */
    fun select(css: String): List<HtmlElement> = element.select(css).map { HtmlElement(it) }

    fun selectFirst(css: String): HtmlElement = wrap(element.selectFirst(css))

    /** Text of the first match of css, "" when there is none. */
    fun selectText(css: String): String = element.selectFirst(css)?.text() ?: ""

    /** The first element under this one matching css (the sites name nested paths such as "div.thumb > a"). */
    fun child(css: String): HtmlElement = wrap(element.selectFirst(css))

    fun parent(): HtmlElement = wrap(element.parent())

    /** The index-th child element (an empty one past the end). */
    fun child(index: Int): HtmlElement = wrap(element.children().getOrNull(index))

    /** Short names the scraped sources use: es = select, first = selectFirst. */
    fun es(css: String): List<HtmlElement> = select(css)

    fun first(css: String): HtmlElement = selectFirst(css)

    /**
     * jsoup returns "" for a missing attribute, so this never returns null.
     */
    fun attr(name: String): String = element.attr(name)

    fun text(): String = element.text()

    fun href(): String = element.attr("href")

    private fun wrap(found: Element?): HtmlElement = HtmlElement(found ?: Element("div"))
}
