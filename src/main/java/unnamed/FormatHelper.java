/*
 * Helpers for building analytics parameters; format hands the work straight to
 * StringFormats.format.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Small formatting helpers for analytics parameters. */
public final class FormatHelper {
    /** Puts the formatted date under key; expression names the formatted value in the null check. */
    public static void putFormatted(SimpleDateFormat formatter, Date date, String expression, Map<String, String> params, String key) {
        String value = formatter.format(date);
        // If formatter.format returned null, this throws NullPointerException naming expression,
        // so a null value never reaches params.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
        params.put(key, value);
    }

    /** String.format over the first count args (the same as StringFormats.format). */
    public static String format(Object[] args, int count, String format, String expression) {
        return StringFormats.format(args, count, format, expression);
    }
}
