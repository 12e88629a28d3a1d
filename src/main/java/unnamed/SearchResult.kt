package unnamed

/**
 * One search suggestion from a site: a hot-search tag, keyword and text, or a suggested video
 * name or title; each source fills the fields it has.
 */
data class SearchResult(
    val tag: String? = null,
    val keyword: String? = null,
    val content: String? = null,
    val videoName: String? = null,
    val title: String? = null,
)
