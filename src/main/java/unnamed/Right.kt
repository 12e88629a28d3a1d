/*
 * Pairs an IndexedParam with a text string and a type string.
 */
package unnamed

data class Right(
    val data: IndexedParam,
    val text: String,
    val type: String
)
