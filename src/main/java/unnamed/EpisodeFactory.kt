/*
 * Top-level overloads that map the sources' parameter names onto Episode's constructor; videoNum
 * stays 0 and filter stays null in both.
 */
package unnamed

/*
 * Episode (a page or tab of a source) as the site sources build it, under the field names they
 * use: sourceId / site the source id, data the page's catalogs.
 */

fun Episode(id: String, title: String, ext: String = "", sourceId: Long): Episode =
    Episode(id = id, title = title, ext = ext, source = sourceId)

/**
 * Unlike the first overload, this one leaves ext empty and sets catalog from data.
 */
fun Episode(id: String, title: String, site: Long, data: List<Catalog>?): Episode =
    Episode(id = id, title = title, source = site, catalog = data)
