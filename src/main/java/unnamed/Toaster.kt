/*
 * Null text shows nothing; otherwise the toast is posted to the main looper, so any thread may
 * call it.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Shows a short toast from any thread: the message is posted to the main thread. */
object Toaster {
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text == null) return
        Handler(Looper.getMainLooper()).post { AppUtilities.showMessageToast(text.toString()) }
    }
}
