/*
 * Gson model of the ranking answer; code defaults to 0, and data, list and msg may all be null.
 */
package unnamed

/** Kkys /Index/getRankingList answer: data.list is the ranked videos. */
data class RankingResponse(val code: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val list: List<KkysItem>? = null)
}
