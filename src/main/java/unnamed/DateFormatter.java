/*
 * putFormatted formats date with the given SimpleDateFormat and puts it under key, replacing any
 * earlier value; label is never read. A SimpleDateFormat must not be used by two threads at once.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/** Date text helpers for event parameters. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** Puts the formatted date under key; label names the value for the logs only. */
    public static void putFormatted(SimpleDateFormat format, Date date, String label, HashMap<String, String> params, String key) {
        params.put(key, format.format(date));
    }
}
