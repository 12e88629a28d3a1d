/*
 * Maps one API entry of source 8 onto the app's Video. ToVideo drops entries without an id or
 * title, turns a missing or empty picture into an empty cover list, and numbers only the playlist
 * entries that have a url.
 */
package unnamed

/**
 * One video of the Kkys source (id 8) as its API lists it (home, list, ranking and detail
 * answers). playlist is only filled in the detail answer: each entry's url is the link the
 * source resolves into a play link (Media.ext). ToVideo gives null without an id or a title.
 */
data class KkysItem(
    val id: String? = null,
    val title: String? = null,
    val pic: String? = null,
    val score: String? = null,
    val remarks: String? = null,
    val type_name: String? = null,
    val year: String? = null,
    val intro: String? = null,
    val actor: String? = null,
    val playlist: List<PlayItem>? = null,
) {
    /** One episode link of the detail answer. */
    data class PlayItem(val title: String? = null, val url: String? = null)

    fun ToVideo(): Video? {
        if (id.isNullOrEmpty() || title.isNullOrEmpty()) return null
        /**
         * Entries with an empty url are filtered out before numbering, so episode and sort count
         * only the kept links: links at entries 0 and 2 become episodes 1 and 2. An untitled entry
         * is named by its episode number.
         */
        val medias = playlist?.filter { !it.url.isNullOrEmpty() }?.mapIndexed { i, p ->
            Media(title = p.title ?: (i + 1).toString(), ext = p.url!!, episode = i + 1, sort = i)
        }
        /**
         * An empty medias list is stored as null, so a list answer and a detail answer without
         * links look alike.
         */
        return Video(
            id = id,
            title = title,
            cover = listOfNotNull(pic).filter { it.isNotEmpty() },
            rate = score ?: "",
            state = remarks ?: "",
            summary = intro ?: "",
            artists = actor ?: "",
            tags = listOfNotNull(type_name, year).filter { it.isNotEmpty() },
            medias = if (medias.isNullOrEmpty()) null else medias,
            source = 8L,
        )
    }
}
