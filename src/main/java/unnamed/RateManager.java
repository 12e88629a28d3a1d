/*
 * Reads and writes one boolean under "app_rated" in KeyValueStore; a flag never written reads as
 * false.
 */
package unnamed;

/** Whether the user has rated the app, kept in the settings store. */
public final class RateManager {
    private static final String KEY_RATED = "app_rated";

    private RateManager() {
    }

    public static boolean isRated() {
        return KeyValueStore.getBooleanValue(KEY_RATED, false);
    }

    public static void setRated(boolean rated) {
        KeyValueStore.setBooleanValue(KEY_RATED, rated);
    }
}
