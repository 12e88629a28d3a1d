/*
 * Holds a playback URL with its headers, user agent, parse API and feature strings.
 */
package unnamed

data class VodUrlWithPlayer(
    val code: String,
    val headers: Any,
    val link_features: String,
    val name: String,
    val parse_api: String,
    val un_link_features: String,
    val url: String,
    val user_agent: Any
)
