/*
 * A lazily created singleton opens the preferences file under KeyValueStore's name. Each static
 * helper goes through getInstance, so the first call of any of them opens the file. Reads return
 * the given default for a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings under the name some callers use: the same SharedPreferences as KeyValueStore
 * (a switch written here is read there), holding the stored device id under KEY_UDID and the user
 * switches. prefs and preferences are the same SharedPreferences.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // The same name and MODE_PRIVATE as KeyValueStore, so both classes read and write one
        // file.
        prefs = context.getSharedPreferences(KeyValueStore.PREFS_NAME, Context.MODE_PRIVATE);
        preferences = prefs;
    }

    /**
     * Synchronized, so concurrent first calls get one instance; FrameworkData.getContext must
     * already return a context by then.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore(FrameworkData.getContext());
        }
        return instance;
    }

    public static long getLongValue(String key, long defaultValue) {
        return getInstance().prefs.getLong(key, defaultValue);
    }

    public static void setLongValue(String key, long value) {
        // apply writes to disk in the background, while prefs returns the new value at once.
        getInstance().prefs.edit().putLong(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return getInstance().prefs.getBoolean(key, defaultValue);
    }
}
