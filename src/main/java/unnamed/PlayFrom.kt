/*
 * Wraps one playback line and turns it into Media lists: toMedias builds them from the line's own
 * items, while toLineMedias relabels Media that already exist as belonging to this line.
 */
package unnamed

data class PlayFrom(
    val code: String,
    val list: List<MediaItem>,
    val name: String,
    val need_to_parse: Boolean,
    val player_headers: List<Any>,
    val player_user_agent: String,
    val tips: String,
    val total: Int
) {
    fun toMedias(): List<Media> {
        if (list.isEmpty()) {
            return listOf()
        }
        var i = 0
        val sourceName = name
        val medias = ArrayList<Media>(list.size)
        list.forEach {
            // Positions start at 0 and follow list order, because i++ passes the old value before
            // incrementing.
            val media = it.toMedia(i++)
            media.sourceName = sourceName
            medias.add(media)
        }
        return medias
    }

    fun toLineMedias(video: Video, tmpMedias: List<Media>): List<Media> {
        var i = 0
        val sourceName = name
        // Line id: "1@<video id>@<line code>"
        val vid = "1@${video.id}@$code"
        val medias = ArrayList<Media>(tmpMedias.size)
        tmpMedias.forEach {
            // With video id 7 and code "a", the second copy gets cid "1@7@a@1", beId "1@7@a",
            // index 1 and an empty url.
            val media = it.copy(
                cid = vid + "@" + i,
                sourceName = sourceName,
                url = "",
                beId = vid,
                index = i,
            )
            medias.add(media)
            i++
        }
        return medias
    }
}
