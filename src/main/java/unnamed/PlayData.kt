/*
 * Wraps one PlayInfo; toString prints it under the name Data.
 */
package unnamed

data class PlayData(
    val playInfo: PlayInfo
) {
    override fun toString(): String = "Data(playInfo=$playInfo)"
}
