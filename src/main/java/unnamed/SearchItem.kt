/*
 * Data class whose fields all default to null. ToVideo builds a Video with source 8: cover from
 * pic, rate from score, state from remarks, and tags from type_name and year. Null or empty
 * strings are dropped from the lists or replaced by empty text.
 */
package unnamed

/**
 * One video of a search result page (SearchData.data) of the Kkys source (id 8). ToVideo gives
 * the Video it stands for, or null when the entry has no id or no title.
 */
data class SearchItem(
    val id: String? = null,
    val title: String? = null,
    val pic: String? = null,
    val score: String? = null,
    val remarks: String? = null,
    val type_name: String? = null,
    val year: String? = null,
) {
    fun ToVideo(): Video? {
        // Example: id "12" with a null title returns null.
        if (id.isNullOrEmpty() || title.isNullOrEmpty()) return null
        // Example: with type_name "Drama" and year "", tags is ["Drama"], and a null pic gives an
        // empty cover list.
        return Video(
            id = id,
            title = title,
            cover = listOfNotNull(pic).filter { it.isNotEmpty() },
            rate = score ?: "",
            state = remarks ?: "",
            tags = listOfNotNull(type_name, year).filter { it.isNotEmpty() },
            source = 8L,
        )
    }
}
