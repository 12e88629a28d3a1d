package unnamed;

import kotlin.text.StringsKt;

/** Prefix test of a string (Kotlin's startsWith with ignoreCase). */
public final class StringPrefixUtils {
    private StringPrefixUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
