/*
 * Converts one vod entry into a Video. Entries without an id or name give null, empty picture and
 * tag values are dropped, and the other text fields fall back to empty strings.
 */
package unnamed

/**
 * One video of a TVBox-style vod list (Looklook's api.php/v1.vod answers: a column's vods, a ranking's
 * vod_list). ToVideo gives the Video it stands for, or null without an id or a name; the list's
 * source id is the caller's (0 when none is given).
 */
data class ListItem(
    val vod_id: String? = null,
    val vod_name: String? = null,
    val vod_pic: String? = null,
    val vod_remarks: String? = null,
    val vod_score: String? = null,
    val vod_year: String? = null,
    val vod_area: String? = null,
    val vod_actor: String? = null,
    val vod_blurb: String? = null,
    val type_name: String? = null,
) {
    fun ToVideo(source: Long = 0L): Video? {
        if (vod_id.isNullOrEmpty() || vod_name.isNullOrEmpty()) return null
        // Tags keep the order type, year, area, with null and empty values dropped: type "A", year
        // "" and area "B" give [A, B].
        return Video(
            id = vod_id,
            title = vod_name,
            cover = listOfNotNull(vod_pic).filter { it.isNotEmpty() },
            rate = vod_score ?: "",
            state = vod_remarks ?: "",
            summary = vod_blurb ?: "",
            artists = vod_actor ?: "",
            tags = listOfNotNull(type_name, vod_year, vod_area).filter { it.isNotEmpty() },
            source = source,
        )
    }
}
