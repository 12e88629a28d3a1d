package unnamed;

import kotlin.text.StringsKt;

/** Suffix test on strings, optionally ignoring case. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
