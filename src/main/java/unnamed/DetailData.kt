/*
 * An immutable detail record for one video, with mostly string fields; play_from and recommendList
 * are nullable and default to null.
 */
package unnamed

data class DetailData(
    val area: String,
    val comments_count: String,
    val content: String,
    val cover: String,
    val dynamic: String,
    val has_related_topics: Boolean,
    val hot: String,
    val id: String,
    val is_collect: Boolean,
    val name: String,
    val play_from: List<unnamed.PlayFrom>? = null,
    val popularity_score: Int,
    val recommendList: List<unnamed.VideoItem>? = null,
    val score: String,
    val tags: List<unnamed.VideoTag>,
    val type_id: Int,
    val type_name: String,
    val year: String,
    ) {
    /**
     * Joins tag names with commas and no spaces, so names A and B give "A,B", and an empty list
     * gives "".
     */
    fun tags(): String {
        return tags.map { it.name }.joinToString(",")
    }
}
