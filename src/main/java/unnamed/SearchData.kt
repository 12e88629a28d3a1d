/*
 * Search response page: items, counts, paging offset with has_more, keyword, ids and tokens.
 */
package unnamed

data class SearchData(
    val count: Int,
    val `data`: List<SearchItem>,
    val has_more: Boolean,
    val keyword: String,
    val offset: Int,
    val query_id: String,
    val search_id: String,
    val tokens: List<String>,
    val trueCount: Int
)
