/*
 * All fields default to 0 or null, so a hot word's tag, keyword or content may each be missing.
 */
package unnamed

/** Kkys /Search/getHotSearch answer: the hot search words. */
data class HotSearchResponse(val code: Int = 0, val data: List<Item>? = null) {
    data class Item(val tag: String? = null, val keyword: String? = null, val content: String? = null)
}
