/*
 * Checks a timestamp against today in the default time zone by matching the year and the day of
 * the year; the same date one year ago fails on the year.
 */
package unnamed;

import java.util.Calendar;

/** Date helpers. */
public final class TimeHelper {
    private TimeHelper() {
    }

    /** True when the epoch-millisecond time falls on the current calendar day. */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
