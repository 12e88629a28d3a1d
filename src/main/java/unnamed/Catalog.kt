package unnamed

/**
 * A catalog entry of a content source: a category or filter option under an Episode. type is the
 * filter key the entry sets and id its value; the lists hold child options. Every field is
 * optional.
 */
data class Catalog(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val parent: String? = null,
    val parentId: String? = null,
    val cat: String? = null,
    val title: String? = null,
    var ext: String = "",
    val url: String? = null,
    var filter: List<Catalog>? = null,
    val episodes: List<Catalog>? = null,
    val group: List<Catalog>? = null,
    val ep: String? = null,
    val index: String? = null,
)
