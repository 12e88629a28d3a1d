/*
 * Data class for a source page; equality, hashing and copy cover all seven constructor properties,
 * including the mutable catalog, filter and ext.
 */
package unnamed

data class Episode(
    val id: String,
    val title: String,
    val videoNum: Int = 0,
    val source: Long = 0,
    var catalog: List<Catalog>? = null,
    var filter: List<Catalog>? = null,
    var ext: String = "",
) {
    fun toCatalog(): Catalog {
        // Only id, title and ext carry over; catalog and filter are dropped.
        return Catalog(id, title, ext = ext)
    }
}
