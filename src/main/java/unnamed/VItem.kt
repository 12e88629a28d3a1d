/*
 * Holds one entry of a video list and converts it into a Video.
 */
package unnamed

data class VItem(
    val anchor: String,
    val anchor_id: String,
    val group_id: String,
    val image: String,
    val log_pb: String,
    val preview_url: String,
    val publish_time: Int,
    val title: String,
    val user_info: UserInfo,
    val video_count: Int,
    val video_time: Int,
    val video_watch_count: Int
) {
    /**
     * Returns null when no name can be extracted from the title; otherwise that name becomes the
     * video's only tag.
     */
    fun toShortVideo(): Video? {
        val name = ContextHelper.extractName(title, false) ?: return null
        // Without a user_id there is no channel; a missing avatar or name becomes an empty string.
        val channelInfo = user_info.user_id?.let {
            ChannelInfo(
                channelId = it,
                icon = user_info.avatar_url ?: "",
                title = user_info.name ?: ""
            )
        }
        return Video(
            id = group_id,
            title = title,
            cover = listOf(image),
            summary = "",
            tags = listOf(name),
            channel = channelInfo,
            source = 15L,
            type = 6,
        )
    }
}
