/*
 * Wraps a MediaPlayData payload together with an integer response code.
 */
package unnamed

data class ResponseMediaPlay(
    val code: Int,
    val data: MediaPlayData
)
