/*
 * Shared HTTP base for site sources: every fetch helper funnels into fetchUrl, which builds a GET
 * or POST and hands it to fetchWithFallback. That loop rewrites the request to each address from
 * buildUrlCandidates in turn and returns the first body that executeRequest decodes with
 * decodeBytes; subclasses override those hooks for mirrors and encodings. init runs initSources
 * then initSource, and all sources share one client and one IO scope.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Base of the scraped and API site sources: fetches a page or API answer through the source's
 * client, trying the address candidates (mirrors) of buildUrlCandidates in order, and decodes the
 * body with decodeBytes.
 */
abstract class BaseHttpClient : ChannelItem {
    companion object {
        /** The client the sources share. */
        @JvmField
        val httpClient: OkHttpClient = RetrofitFactory.defaultConfig.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        /** Background work of the sources. */
        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    override val name: String
        get() = id.toString()

    override fun init() {
        initSources()
        initSource()
    }

    /** Source set-up at first use (config, mirrors). */
    open fun initSources() {}

    open fun initSource() {}

    override fun getClient(): OkHttpClient = httpClient

    /** The addresses tried for a url, in order; the url alone by default. */
    open fun buildUrlCandidates(url: String): List<String> = listOf(url)

    open fun decodeBytes(bytes: ByteArray): String = bytes.toString(Charsets.UTF_8)

    /** The decoded body of a successful answer, null otherwise. */
    open fun executeRequest(request: Request): String? {
        // use closes the response on every path; a non-2xx status or a missing body gives null.
        getClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val bytes = response.body?.bytes() ?: return null
            return decodeBytes(bytes)
        }
    }

    /**
     * Sends the request to each candidate address until one answers with a body; a network
     * failure moves on to the next. Null when none answers.
     */
    fun fetchWithFallback(request: Request): String? {
        for (candidate in buildUrlCandidates(request.url.toString())) {
            // Only the url changes, so method, headers and body carry over; a malformed candidate
            // makes url throw IllegalArgumentException and is skipped.
            val attempt = try {
                request.newBuilder().url(candidate).build()
            } catch (e: IllegalArgumentException) {
                continue
            }
            // An IOException moves on to the next candidate, but any other exception leaves the
            // loop and reaches the caller.
            try {
                val text = executeRequest(attempt)
                if (text != null) return text
            } catch (e: IOException) {
                // next candidate
            }
        }
        return null
    }

    /** A GET for the url, or a POST of body when one is given. */
    fun newRequestBuilder(url: String, body: RequestBody?): Request.Builder {
        val builder = Request.Builder().url(url)
        if (body != null) builder.post(body) else builder.get()
        return builder
    }

    open fun fetchUrl(url: String, body: RequestBody?): String? = fetchWithFallback(newRequestBuilder(url, body).build())

    /** A page's text; "" when it cannot be had. */
    fun fetchHtml(url: String): String = fetchUrl(url, null) ?: ""

    fun fetchPage(url: String, body: RequestBody?): String = fetchUrl(url, body) ?: ""

    fun requestText(url: String, body: RequestBody?): String = fetchPage(url, body)

    fun loadTextBody(url: String): String = fetchHtml(url)

    fun fetch(url: String): String = fetchHtml(url)

    /**
     * Joins the filter links of a listing ("/show/<id>-<area>-<by>-<class>-<lang>-<letter>---<page>---<year>.html")
     * into one link carrying every chosen value, on the given page.
     */
    fun buildFilterUrl(links: List<String>, page: Int): String {
        if (links.isEmpty()) return ""
        val first = links[0]
        val dir = first.substring(0, first.lastIndexOf('/') + 1)
        val slots = ArrayList<String>()
        for (link in links) {
            // A later link overwrites a slot only with a non-empty part, so each link contributes
            // just the values it sets.
            val parts = link.substring(link.lastIndexOf('/') + 1).removeSuffix(".html").split("-")
            for ((i, part) in parts.withIndex()) {
                while (slots.size <= i) slots.add("")
                if (part.isNotEmpty()) slots[i] = part
            }
        }
        while (slots.size < 12) slots.add("")
        // With links /show/5-US.html and /show/5--hits.html and page 2, the slots become 5, US,
        // hits, five empties, 2 and three empties, giving /show/5-US-hits------2---.html; a page
        // of 1 or less leaves slot 8 empty.
        slots[8] = if (page > 1) page.toString() else ""
        return dir + slots.joinToString("-") + ".html"
    }

    fun joinFilterPath(links: List<String>, page: Int): String = buildFilterUrl(links, page)
}
