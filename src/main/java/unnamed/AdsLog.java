package unnamed;

import android.util.Log;

/** Log of the ads SDK start-up (stand-in for the SDK's internal logger). */
public final class AdsLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
