package unnamed;

import kotlin.text.StringsKt;

/** String prefix test, optionally ignoring case. */
public final class PrefixUtil {
    private PrefixUtil() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
