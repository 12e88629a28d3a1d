/*
 * Pairs a play URL with a title; toString labels it "Url".
 */
package unnamed

data class PlayUrl(
    val play_url: String,
    val title: String
) {
    override fun toString(): String = "Url(play_url=$play_url, title=$title)"
}
