/*
 * Gson model whose fields default to zero or null, so missing JSON keys leave data, playInfo or
 * url null.
 */
package unnamed

/** Answer of the drama-detail API: data.playInfo.url is the episode's play link. */
data class JqqResponse(val code: Int = 0, val data: Data? = null) {
    data class Data(val playInfo: PlayInfo? = null)
    data class PlayInfo(val url: String? = null)
}
