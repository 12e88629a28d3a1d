/*
 * Static typed getters and setters over one private SharedPreferences file, which prefs() opens
 * lazily from FrameworkData's context. Every call goes through prefs(), which reopens the file
 * when that context object changes. Writes use apply, which returns at once; the in-memory map is
 * updated before the disk write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key-value settings (remote-config values and app state), kept in
 * SharedPreferences so they survive restarts. getStringValue treats an empty stored value as
 * absent; getStringOriginalValue returns the stored text as it is.
 */
public final class KeyValueStore {
    /**
     * INSTANCE holds no state; every member is static.
     */
    public static final KeyValueStore INSTANCE = new KeyValueStore();
    static final String PREFS_NAME = "meta_kv";
    private static final String KEY_HISTORY = "history_int_value";
    private static SharedPreferences prefs;
    private static Context prefsContext;

    private KeyValueStore() {
    }

    /**
     * synchronized so two threads cannot interleave the assignments of prefs and prefsContext.
     */
    private static synchronized SharedPreferences prefs() {
        // Read again when the app's context changes (a restarted app process in one JVM).
        if (prefs == null || prefsContext != FrameworkData.getContext()) {
            prefsContext = FrameworkData.getContext();
            prefs = prefsContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getStringValue(String key, String defaultValue) {
        String value = prefs().getString(key, null);
        // A stored "" returns defaultValue here, while getStringOriginalValue returns "".
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String getStringOriginalValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setStringValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        // A key stored with a different type makes SharedPreferences throw ClassCastException, in
        // this and the other typed getters.
        return prefs().getInt(key, defaultValue);
    }

    public static void setIntValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLongValue(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void setLongValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Adds one to the count of watched history sessions. */
    public static void addHistoryIntValue() {
        // apply updates the in-memory value at once, so back-to-back calls on one thread count 1,
        // 2, 3 before any disk write.
        setIntValue(KEY_HISTORY, getIntValue(KEY_HISTORY, 0) + 1);
    }
}
