/*
 * Holds only a context and a file name. Each getSharedPreferences call asks the context for that
 * file in private mode, so every holder of the same name reads and writes the same values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named private SharedPreferences file that preference values read and write.
 */
public class SettingsStore {
    private final Context context;
    private final String name;

    public SettingsStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
