package unnamed;

/**
 * Makes a media URL postable: null becomes "", surrounding blanks go and a scheme-relative "//host/..."
 * gets "http:".
 */
public final class UrlResolver {
    private UrlResolver() {}

    public static String resolve(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        return s.startsWith("//") ? "http:" + s : s;
    }
}
