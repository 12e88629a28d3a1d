/*
 * Static JSON helpers: fixEncoding looks up a stored setting, and Companion.getByPath walks a
 * dotted path through nested objects.
 */
package unnamed;

/**
 * JSON text helpers. fixEncoding stands where the app turns its hidden embedded config into JSON;
 * that decoding is not done here: the base config is read from the setting app_base_config (JSON with
 * AppBaseConfig's fields), and without that setting the text is passed through unchanged.
 */
public final class JsonHelper {
    private JsonHelper() {}

    public static String fixEncoding(String text) {
        // getStringValue treats an empty stored value as absent, so an empty setting also returns
        // text unchanged.
        return KeyValueStore.getStringValue("app_base_config", text);
    }

    /** The shared JSON parser. */
    public static final com.google.gson.Gson instance = new com.google.gson.Gson();

    public static final Companion Companion = new Companion();

    /** JSON path reads. */
    public static final class Companion {
        private Companion() {}

        /** The string at a dotted path ("data.image.url") of a JSON object text, or null. */
        public String getByPath(String json, String path) {
            try {
                com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(json);
                // For example, "data.image.url" on {"data":{"image":{"url":"u"}}} gives "u"; a
                // missing key or a non-object along the way gives null.
                for (String key : path.split("\\.")) {
                    if (e == null || !e.isJsonObject()) {
                        return null;
                    }
                    e = e.getAsJsonObject().get(key);
                }
                // getAsString also turns a number or boolean leaf into text; an object leaf, or an
                // array without exactly one element, throws and is caught.
                return e == null || e.isJsonNull() ? null : e.getAsString();
            } catch (RuntimeException ex) {
                return null;
            }
        }
    }
}
