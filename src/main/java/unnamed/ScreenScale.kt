package unnamed

import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Picture scale choices of the player, with DKPlayer's screen scale type as value.
 */
enum class ScreenScale(val value: Int) {
    DEFAULT(BaseVideoView.SCREEN_SCALE_DEFAULT),
    T_16_9(BaseVideoView.SCREEN_SCALE_16_9),
    T_4_3(BaseVideoView.SCREEN_SCALE_4_3),
    MATCH_FULL(BaseVideoView.SCREEN_SCALE_MATCH_PARENT),
}
