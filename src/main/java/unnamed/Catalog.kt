package unnamed

/**
 * A catalog entry of a content source: a category or filter option under an Episode, with its
 * child options. Every field but id and name is optional.
 */
data class Catalog(
    val id: String = "",
    val name: String = "",
    val cat: String? = null,
    val parent: String? = null,
    val parentId: String? = null,
    var ext: String = "",
    val url: String? = null,
    var filter: List<Catalog>? = null,
    val episodes: List<Catalog>? = null,
    val group: List<Catalog>? = null,
    val ep: String? = null,
    val index: String? = null,
)
