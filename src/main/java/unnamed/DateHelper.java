/*
 * Formats days as yyyy-MM-dd in the default time zone; isToday compares two such day strings.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day helpers: the yyyy-MM-dd day format and the "is it today" check. */
public final class DateHelper {
    private DateHelper() {
    }

    public static DateFormat getDateFormat() {
        // A new SimpleDateFormat on every call, since one instance can't be shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** Whether the time (ms) falls on the current local day. */
    public static boolean isToday(long time) {
        DateFormat format = getDateFormat();
        // Example: a time at 23:30 yesterday gives yesterday's string and so false; any time on
        // today's date, earlier or later than now, gives true.
        return format.format(new Date(time)).equals(format.format(new Date()));
    }
}
