/*
 * Converts a list item into a Video, or into nothing when its title yields no tag.
 */
package unnamed

data class RVItem(
    val group_id: String,
    val image_url: String,
    val preloadVideoResource: VideoResource? = null,
    val title: String,
    val user_info: UserInfo,
) {
    fun toShortVideo(): Video? {
        // Without a tag the item is dropped entirely, so callers get null rather than a tagless
        // video.
        val tag = extractTag(title, true) ?: return null
        return Video(
            id = group_id,
            desc = title,
            channel = if (user_info.user_id != null) Channel(
                id = user_info.user_id,
                avatar = user_info.avatar_url ?: "",
                name = user_info.name ?: "",
            ) else null,
            thumbnail = listOf(image_url),
            medias = preloadVideoResource?.video_list?.map { it.value.toMedia() },
            tags = listOf(tag),
            platformId = 15L,
            type = 6,
        )
    }
}
