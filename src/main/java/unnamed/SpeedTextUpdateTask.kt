/*
 * Passes playSpeed as text, so a speed of 1.25f reaches updateSpeedText as "1.25".
 */
package unnamed

/** Shows and applies the play screen's current speed (run on the main thread). */
class SpeedTextUpdateTask(private val fragment: MoviePlayFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.updateSpeedText(fragment.playSpeed.toString())
    }
}
