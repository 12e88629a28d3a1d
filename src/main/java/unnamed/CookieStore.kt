/*
 * Holds cookies per Jar instance in a list; nothing is written to disk, so cookies last only as
 * long as their Jar.
 */
package unnamed

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** In-memory cookie handling for a source's client. */
object CookieStore {
    /** Keeps the cookies a server sets and sends back the ones that match a request, for its own lifetime. */
    class Jar : CookieJar {
        private val cookies = ArrayList<Cookie>()

        /**
         * Both methods lock the Jar, so saves and loads from several threads don't interleave on
         * the list.
         */
        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            for (cookie in cookies) {
                // Keeps one cookie per name, domain and path: a stored one with the same triple is
                // replaced.
                this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                this.cookies.add(cookie)
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            // Expired cookies are removed on each load, then the rest are matched to the request
            // by domain, path and scheme.
            cookies.removeAll { it.expiresAt < now }
            return cookies.filter { it.matches(url) }
        }
    }
}
