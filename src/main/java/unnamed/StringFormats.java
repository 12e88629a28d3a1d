/*
 * Formats with the default locale after trimming the argument array.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** String.format over the first count arguments; expression names the result in the null check. */
public final class StringFormats {
    private StringFormats() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        // copyOf pads with nulls when count exceeds the array, e.g. count 3 on two arguments adds
        // one null.
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
