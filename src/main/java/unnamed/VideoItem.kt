/*
 * A response model for one video entry with all-nullable fields, converted to a Video with
 * fallbacks for missing values.
 */
package unnamed

data class VideoItem(
    val click: String? = null,
    val cover: String? = null,
    val dynamic: String? = null,
    val id: String? = null,
    val image: String? = null,
    val label: String? = null,
    val name: String? = null,
    val sub_title: String? = null,
    val title: String? = null,
    val type: Int? = 0,
    val type_name: String? = null,
    val year: String? = null,
    val blurb: String? = null,
    val tags: List<VideoTag>? = null
) {
    /**
     * Example: id null, name "A", cover "", dynamic "x" and label null give id "1", title "A", an
     * empty cover list and tags ["x"]; source is fixed.
     */
    fun toVideo(): Video {
        val id_ = id?:"1"
        val title_ = name?:"-"
        val desc = blurb?:""
        val thumb = listOfNotNull(cover).filter { it.isNotEmpty() }
        val tags_ = listOfNotNull(dynamic, type_name, label).filter { it.isNotEmpty() }
        return Video(id = id_, title = title_, summary = desc, cover = thumb, tags = tags_, source = 21L)
    }
}
