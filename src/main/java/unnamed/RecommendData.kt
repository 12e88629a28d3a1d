/*
 * Pairs a list of recommended KkysItem entries with one video item.
 */
package unnamed

data class RecommendData(
    val recommend: List<KkysItem>,
    val video: KkysItem
) {
    override fun toString(): String =
        "Data(recommend=$recommend, video=$video)"
}
