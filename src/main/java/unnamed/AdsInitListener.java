/*
 * A shared singleton; onComplete reads status.ready, so a null status throws a
 * NullPointerException instead of logging.
 */
package unnamed;

import timber.log.Timber;

/** App's listener for the end of the ads SDK start-up; it only logs the status. */
public final class AdsInitListener {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    public void onComplete(MobileAdsCore.Status status) {
        Timber.d("ads ready: %s", status.ready);
    }
}
