/*
 * Static helpers only.
 */
package unnamed;

/** String checks used by the Java files. */
public final class Strings {
    private Strings() {}

    /** True for an empty string or one of whitespace only. */
    public static boolean isBlank(String s) {
        // A null s throws NullPointerException; trim also drops control characters, not only
        // spaces.
        return s.trim().isEmpty();
    }

    public static String concat(String a, String b) {
        // Null parts print as the word null, e.g. concat(null, "x") gives nullx.
        return String.valueOf(a) + b;
    }
}
