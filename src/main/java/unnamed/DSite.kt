package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** A content source from the remote site table (ids without a dedicated class). */
class DSite(private val siteId: Long) : ChannelItem {
    override val id: Long
        get() = siteId

    override val name: String
        get() = sites[siteId]?.name ?: siteId.toString()

    companion object {
        /** Site id -> site, filled by loadSites. */
        @JvmField
        val sites = HashMap<Long, Site>()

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
