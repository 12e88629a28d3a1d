/*
 * Wraps an integer code with a SearchData payload; toString prints both under the label
 * SearchResp.
 */
package unnamed

data class SearchResponse(
    val code: Int,
    val data: SearchData
) {
    override fun toString(): String =
        "SearchResp(code=$code, data=$data)"
}
