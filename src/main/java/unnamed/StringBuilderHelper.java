package unnamed;

/** Starts a StringBuilder with the given text. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
