package unnamed;

/**
 * Starts a StringBuilder with a first piece of text (SQL statements, annotation text).
 */
public final class SqlTextBuilder {
    private SqlTextBuilder() {}

    public static StringBuilder begin(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder start(String first) {
        return new StringBuilder().append(first);
    }
}
