/*
 * A media uri with an optional name; equality compares both fields.
 */
package unnamed

data class MediaKey(
    val uri: String,
    val name: String? = null,
)
