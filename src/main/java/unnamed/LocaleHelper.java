/*
 * Once registered for component callbacks, keeps in a static field the first locale of each new
 * configuration, starting from the process default when the class loads.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.Locale;

/** Remembers the system locale, also after the user changes it. */
public final class LocaleHelper implements ComponentCallbacks {
    public static Locale systemLocale = Locale.getDefault();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // An empty locale list keeps the previous value.
        if (!newConfig.getLocales().isEmpty()) {
            systemLocale = newConfig.getLocales().get(0);
        }
    }

    @Override
    public void onLowMemory() {}
}
