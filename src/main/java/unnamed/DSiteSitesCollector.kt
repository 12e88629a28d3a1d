/*
 * Emits the sites of one product into a flow. It loads the local site table when the product map
 * is empty, and it may request "sites/<tr>-2" from the remote source. A non-empty remote list is
 * cached by product and by site id, and it is also reported to AnalyticsHub.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.google.gson.Gson as XGson

internal suspend inline fun FlowCollector<Site>.DSiteSitesCollector(
    tr: String,
    dSite: DSite
) {
    if (DSite.productSites.isEmpty()) {
        DSite.loadSites()
    }

    var sites: List<Site>? = DSite.productSites[tr]
    // The remote site list is fetched once per product, until it gives sites
    if (!DSite.spdLoading || sites == null) {
        val url = "sites/${tr}-2"
        val response = dSite.fetchString(dSite.newRequestBuilder(url, null).build())
        // A null response leaves fetched null. Gson uses SiteListToken's type to parse the body as
        // a list of Site.
        val fetched = response?.let { XGson().fromJson<List<Site>>(it, SiteListToken().type) }
        DSite.spdLoading = true
        if (!fetched.isNullOrEmpty()) {
            sites = fetched
            DSite.productSites[tr] = fetched
            fetched.forEach { DSite.sites[it.id] = it }
            AnalyticsHub.instance.putUrl("dsite", XGson().toJson(DSite.productSites))
        }
    }

    // When neither the cache nor the fetch gives a list, nothing is emitted.
    sites?.forEach { site ->
        emit(site)
    }
}
