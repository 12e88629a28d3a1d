/*
 * Gson model of one Jssptv list entry; ToVideo maps it into the app's Video.
 */
package unnamed

/**
 * One video as the Jssptv source (id 5) lists it. videoType goes into Video.ext, where the
 * detail and play-info calls read it back. ToVideo gives null without a mediaId or a title.
 */
data class JssptvItem(
    val mediaId: String? = null,
    val title: String? = null,
    val coverImgUrl: String? = null,
    val videoType: Int = 0,
    val score: String? = null,
    val updateStatus: String? = null,
    val tag: String? = null,
) {
    fun ToVideo(): Video? {
        if (mediaId.isNullOrEmpty() || title.isNullOrEmpty()) return null
        // Empty cover or tag values give empty lists, and a null score or state gives "".
        return Video(
            id = mediaId,
            title = title,
            cover = listOfNotNull(coverImgUrl).filter { it.isNotEmpty() },
            rate = score ?: "",
            state = updateStatus ?: "",
            tags = listOfNotNull(tag).filter { it.isNotEmpty() },
            ext = videoType.toString(),
            source = 5L,
        )
    }
}
