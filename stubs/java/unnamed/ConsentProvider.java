package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for the consent SDK's entry points (Google UMP, not served here): one shared consent
 * information, and a form that has nothing to show (it only logs).
 */
public final class ConsentProvider {
    private static final ConsentInfoImpl INFO = new ConsentInfoImpl();

    private ConsentProvider() {
    }

    /** The context may be null (the profile tab asks before it is attached). */
    public static ConsentInfo getConsentInformation(Context context) {
        return INFO;
    }

    public static void showConsentForm(Activity activity) {
        // Only logs; UMP would load and show a consent dialog here.
        timber.log.Timber.Forest.d("consent form: nothing to show");
    }
}
