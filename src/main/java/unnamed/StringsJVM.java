package unnamed;

import kotlin.text.StringsKt;

/** String search helpers (Kotlin's contains / indexOf with their default arguments). */
public final class StringsJVM {
    private StringsJVM() {
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    /** Index of other in text from startIndex on, or -1. */
    public static int indexOf(String text, String other, int startIndex) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }
}
