/*
 * Logs the message at error level through Timber, then reports it as an ad_error event; a null
 * message is sent as the text "null".
 */
package unnamed;

import timber.log.Timber;

/** Records a failure message: to the log and as an "ad_error" event to the analytics listeners. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void record(String message) {
        Timber.Forest.e("ad error: %s", message);
        EventListener.report("ad_error", String.valueOf(message));
    }
}
