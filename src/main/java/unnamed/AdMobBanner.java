/*
 * Shows a Google Mobile Ads banner in a container the caller supplies. It uses the banner unit id
 * from RequestHolder.adUnits and the isAdEnabled check from AdManagerBase. Each call empties the
 * container, adds a new AdView with a BannerAdListener for that unit id, and then starts loading a
 * request.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobBanner extends AdManagerBase {

    /**
     * Set to "admob" by the constructor and never changed afterwards.
     */
    public final String adapterName;

    public AdMobBanner() {
        super();
        this.adapterName = "admob";
    }

    public final void showBanner(Activity activity, ViewGroup vg, boolean fixedBanner) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(vg, "vg");
        AdUnitId adUnitId = RequestHolder.adUnits;
        if (adUnitId != null) {
            String bannerUnitId = adUnitId.banner;
            // Nothing happens, and the container keeps its current views, when ad units are not
            // loaded, no banner id is set, or ads are disabled.
            if (bannerUnitId != null && isAdEnabled()) {
                Objects.requireNonNull(Timber.Forest);
                // Clearing first means repeated calls leave only the newest banner from this
                // method in the container.
                vg.removeAllViews();
                BaseAdView adView = new AdView(vg.getContext());
                BannerAdListener listener = new BannerAdListener(this, bannerUnitId);
                adView.setAdUnitId(bannerUnitId);
                adView.setAdListener(listener);
                adView.setAdSize(AdSize.BANNER);
                Bundle extrasBundle = new Bundle();
                // When fixedBanner is false, the request carries the AdMob extra "collapsible"
                // with value "bottom". When it is true, the extras bundle stays empty.
                if (!fixedBanner) {
                    extrasBundle.putString("collapsible", "bottom");
                }
                adView.getAdUnitId();
                vg.addView(adView);
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
                adView.loadAd(builder.build());
            }
        }
    }
}
