package unnamed;

import kotlin.text.StringsKt;

/** Substring test of a string (Kotlin's contains, case-sensitive). */
public final class SubstringMatcher {
    private SubstringMatcher() {
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
