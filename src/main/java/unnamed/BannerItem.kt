package unnamed

/**
 * A home banner from the remote config, as stored in meta_banner_db: banner id, kind, its data
 * (link or id), title and cover image.
 */
data class BannerItem(
    val id: String? = null,
    val type: Int? = null,
    val data: String? = null,
    val title: String? = null,
    val cover: String? = null
)
