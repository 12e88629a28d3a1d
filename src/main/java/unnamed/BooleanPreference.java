/*
 * Exposes one boolean entry of the shared preferences reached through SettingsStore, caching it in
 * value after the first read. getValue fills the cache once, guarded by loaded; setValue writes
 * through an editor and refreshes the cache.
 */
package unnamed;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public final SettingsStore preferences;

    public boolean loaded;
    public boolean value;

    public BooleanPreference(SettingsStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        // Only the first call reads the store; later calls return the cache, so changes made to
        // the entry elsewhere are not seen.
        if (!loaded) {
            loaded = true;
            value = preferences.getSharedPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }
}
