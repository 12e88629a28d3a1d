/*
 * Carries a player name and URL, both nullable and defaulting to empty strings.
 */
package unnamed

data class PlayResponse(
    val player: String? = "",
    val url: String? = ""
)
