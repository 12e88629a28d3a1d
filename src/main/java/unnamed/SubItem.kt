/*
 * Holds a classification id paired with its name.
 */
package unnamed

data class SubItem(
    val classifyId: Int,
    val classifyName: String
)
