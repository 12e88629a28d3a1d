/*
 * Writes request outcomes to Timber at info level under the fixed tag DebugLog.
 */
package unnamed;

import timber.log.Timber;

/** Debug log of request outcomes (tag = success flag, message = body or error). */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logInfo(String tag, String message) {
        // The caller's tag goes into the message text, not the Timber tag.
        Timber.Forest.tag("DebugLog").i("%s %s", tag, message);
    }
}
