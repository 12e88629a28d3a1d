/*
 * Converts dp to pixels with the display density of the given context.
 */
package unnamed

import android.content.Context

/** dp to pixel conversion for views sized in code. */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
