/*
 * The float's text is used as it is: playSpeed 2f gives "2.0" to the fragment and "2.0x" to the
 * view, and the view is skipped unless it is a TextView.
 */
package unnamed

import android.view.View
import android.widget.TextView

/** Shows and applies the play screen's current speed, also on the speed view that was used (e.g. "1.5x"). */
class SpeedViewUpdateTask(private val view: View, private val fragment: MoviePlayFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.updateSpeedText(fragment.playSpeed.toString())
        (view as? TextView)?.text = "${fragment.playSpeed}x"
    }
}
