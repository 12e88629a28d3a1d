/*
 * Holds a web link as an immutable title and URL pair.
 */
package unnamed

data class WebTextItem(
    val title: String,
    val url: String
)
