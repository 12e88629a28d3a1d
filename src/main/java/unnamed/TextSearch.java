package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text search calls with their default arguments, in the form the Java screens call
 * them: the last int marks which arguments take their default (2: start index, 4: ignoreCase).
 */
public final class TextSearch {
    private TextSearch() {}

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** Last index of c, searching back from startIndex (from the end when it is defaulted). */
    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
