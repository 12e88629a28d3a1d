package unnamed;

/** Starts a StringBuilder with the given text. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {}

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }
}
