/*
 * Re-posts each timer-thread tick to the main looper. The isAdded check runs there at delivery
 * time, so a fragment detached in between is skipped.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/** The repeating tick of a player screen: runs the screen's check on the main thread while it is attached. */
class HeartbeatTask(private val fragment: BaseBindingFragment<*>, private val f: () -> Unit = {}) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) {
                f()
            }
        }
    }
}
