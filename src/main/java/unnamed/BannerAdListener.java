/*
 * Tracks one banner for its ad unit. A load stamps the banner's last-loaded time in epoch
 * milliseconds, and a failure raises its failure count by one and logs the error text. A click is
 * logged and then forwarded to AdManager's shared callback.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Banner load and click events: failures and clicks go to AdTracker, a click also to AdManager's listener. */
public final class BannerAdListener extends AdListener {
    private final AdMobBanner banner;
    private final String adUnitId;

    public BannerAdListener(AdMobBanner banner, String adUnitId) {
        this.banner = banner;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded() {
        banner.setLastLoadedAt(System.currentTimeMillis());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        banner.setFailureCount(banner.getFailureCount() + 1);
        AdTracker.logError(banner.adapterName, adUnitId, "横幅", String.valueOf(error));
    }

    @Override
    public void onAdClicked() {
        AdTracker.logClick(banner.adapterName, adUnitId, "横幅");
        // The callback is optional: clicks are still logged when none is set.
        AdEventListener listener = AdManager.callback;
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
