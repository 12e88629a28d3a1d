package unnamed;

/** Builds the MediaOption of a source parse with the given type code (10 = fetch the media list). */
public final class ParseOptions {
    private ParseOptions() {
    }

    /**
     * An empty string and 0 fill the first two MediaOption arguments, and only the type varies.
     */
    public static MediaOption of(int type) {
        return new MediaOption("", 0, type);
    }
}
