/*
 * Immutable pair of a website's title and URL.
 */
package unnamed

data class AppWebsite(
    val title:String,
    val url:String,
)
