package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody

/** A content source from the remote site table (ids without a dedicated class). */
class DSite(private val siteId: Long) : ChannelItem {
    override val id: Long
        get() = siteId

    override val name: String
        get() = sites[siteId]?.name ?: siteId.toString()

    /** A GET (or a POST of body) for a path of this site's address. */
    fun newRequestBuilder(path: String, body: RequestBody?): Request.Builder {
        val base = sites[siteId]?.url?.toHttpUrlOrNull()
        val url = base?.resolve(path)?.toString() ?: path
        val builder = Request.Builder().url(url)
        if (body != null) builder.post(body) else builder.get()
        return builder
    }

    /** The body text of a successful answer; null when the site can't be reached or answers an error. */
    fun fetchString(request: Request): String? =
        try {
            getClient().newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
        } catch (e: IOException) {
            null
        }

    companion object {
        /** Site id -> site, filled by loadSites. */
        @JvmField
        val sites = HashMap<Long, Site>()

        /** Product -> its sites, as fetched from "sites/<product>-2". */
        @JvmField
        val productSites = HashMap<String, List<Site>>()

        /** Whether a remote site list was fetched already (a product without sites is fetched again). */
        @JvmField
        var spdLoading = false

        /** Fills sites from the cached table (AnalyticsHub "dsite": product -> sites, as JSON). */
        fun loadSites() {
            val json = AnalyticsHub.getString("dsite", null) ?: return
            try {
                val type = object : TypeToken<Map<String, List<Site>>>() {}.type
                val products: Map<String, List<Site>>? = Gson().fromJson(json, type)
                products?.values?.forEach { list -> list.forEach { sites[it.id] = it } }
            } catch (e: Exception) {
            }
        }
    }
}
