/*
 * Dislike state holding a count and whether it is selected.
 */
package unnamed

data class DisLike(
    val count: Int,
    val selected: Boolean
)
