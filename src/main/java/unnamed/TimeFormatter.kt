/*
 * Turns a count of seconds into zero-padded h:m:s text; negative input gives 00:00:00, and 3725
 * gives 01:02:05.
 */
package unnamed

import java.util.Locale

/**
 * Formats a remaining time in seconds as hours:minutes:seconds (hours are not wrapped at a day).
 */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Long): String {
        val total = if (seconds < 0L) 0L else seconds
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }
}
