/*
 * Wraps one playback URL as an immutable value with generated equality and copy.
 */
package unnamed

data class PlayInfo(
    val url: String,
)
