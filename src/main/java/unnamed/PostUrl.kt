/*
 * Immutable holder for one URL string, compared by value.
 */
package unnamed

data class PostUrl(
    val url: String
)
