package unnamed;

/** Small string helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** True when s is empty or holds only whitespace (Kotlin's isBlank). */
    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    /** s with every occurrence of oldValue replaced by newValue (Kotlin's String.replace). */
    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
