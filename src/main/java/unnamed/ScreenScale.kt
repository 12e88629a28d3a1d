/*
 * Each constant pairs a VideoView scale constant, passed to the player as value, with the label
 * shown for it as string.
 */
package unnamed

import xyz.doikki.videoplayer.player.VideoView

/** The picture scales a player screen offers: the DKPlayer scale type and the label shown for it. */
enum class ScreenScale(val value: Int, val string: String) {
    DEFAULT(VideoView.SCREEN_SCALE_DEFAULT, "Default"),
    T_16_9(VideoView.SCREEN_SCALE_16_9, "16:9"),
    T_4_3(VideoView.SCREEN_SCALE_4_3, "4:3"),
    MATCH_FULL(VideoView.SCREEN_SCALE_MATCH_PARENT, "Full"),
}
