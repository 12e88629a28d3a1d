/*
 * Tag pairing a display name with a numeric id, printed as Tag.
 */
package unnamed

data class VideoTag(
    val name: String,
    val tag_id: Int) {
    override fun toString(): String = "Tag(name=$name, tag_id=$tag_id)"
}
