/*
 * Static text formatting for the download list.
 */
package unnamed;

import java.util.Locale;

/** Text helpers of the download list. */
public final class VideoUtils {
    private VideoUtils() {
    }

    /** A stored percent such as 42.5 as "42.5%". */
    public static String formatPercent(float percent) {
        // Locale.US forces a dot separator on every device; 42.54 gives "42.5%".
        return String.format(Locale.US, "%.1f%%", percent);
    }
}
