/*
 * Passes the picked speed on as its Float text, so 1.5f reaches
 * MoviePlayFragment.SpeedInputCallback as "1.5".
 */
package unnamed

/** The speed picked in MoviePlayFragment's play settings: applied to the player and shown. */
class CancelAction(private val fragment: MoviePlayFragment) : PlayerSettingCallback {
    override fun onSpeedSelected(speed: Float) {
        MoviePlayFragment.SpeedInputCallback(fragment, speed.toString()).success()
    }
}
