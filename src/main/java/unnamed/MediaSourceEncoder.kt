/*
 * Never empty: no media gives ..., and three medias with a blank last title give 3.
 */
package unnamed

/** The short text a source card shows for a loaded episode list: the latest episode's title, else the count. */
object MediaSourceEncoder {
    fun encode(list: List<Media>): String {
        if (list.isEmpty()) return "..."
        val last = list.last().title
        return if (last.isBlank()) list.size.toString() else last
    }
}
