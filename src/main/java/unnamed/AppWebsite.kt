package unnamed

/**
 * Holds only a title and url.
 */
data class AppWebsiteEntity(
    val title:String,
    val url:String,
)
