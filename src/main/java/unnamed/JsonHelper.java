package unnamed;

/**
 * JSON text helpers. fixEncoding stands where the app turns its hidden embedded config into JSON;
 * that decoding is not done here: the text is passed through unchanged.
 */
public final class JsonHelper {
    private JsonHelper() {}

    public static String fixEncoding(String text) {
        return text;
    }
}
