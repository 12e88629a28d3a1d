/*
 * Either argument being null gives false, e.g. contains(null, "x"); matching is case-sensitive.
 */
package unnamed;

/** Null-safe substring test on server messages. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text != null && part != null && text.toString().contains(part);
    }
}
