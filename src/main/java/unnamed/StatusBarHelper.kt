/*
 * Called once per activity and affects only that activity's window.
 */
package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/** Status bar set-up of the full-screen account screens: transparent bar with light icons. */
object StatusBarHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        // An activity without a window returns early and leaves the bar untouched.
        val window = activity.window ?: return
        window.statusBarColor = 0
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
