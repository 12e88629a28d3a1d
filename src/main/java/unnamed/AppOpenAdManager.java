/*
 * Keeps at most one app-open ad in memory, loads it on demand and shows it over an activity.
 * loadAd fills appOpenAd and loadTime through its load callback, and isLoading blocks overlapping
 * requests. showAdIfAvailable either shows the held ad or, when none is fresh, starts a load
 * instead. After a shown ad closes or fails to show, the ad is dropped, isShowingAd is cleared,
 * the caller's AdShowCallback gets true or false, and a new load begins, so an ad is usually ready
 * for the next show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import java.util.Date;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;
    public long loadTime;

    /**
     * Example: an ad loaded at time T counts until T + 14,400,000 ms. A null ad never counts,
     * whatever loadTime holds.
     */
    public final boolean isAdAvailable() {
        // a loaded ad counts as available for four hours
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000L);
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns at once while a request is in flight or a fresh ad is held, so repeated calls
        // don't stack requests.
        if (isLoading || isAdAvailable()) {
            return;
        }

        AdUnitId requestHolder = RequestHolder.adUnits;
        // With no ad unit configured no request is made, and isLoading stays false so a later call
        // can try again.
        if (requestHolder == null) return;

        String fullUnitId = requestHolder.full;
        if (fullUnitId == null) return;
        // Set before the request so that calls made before a callback fires return early. Both
        // load callbacks reset it.
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest configuration = builder.build();

        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd loaded) {
                AppOpenAd pb = (AppOpenAd) loaded;
                Objects.requireNonNull(Timber.Forest);
                appOpenAd = pb;
                isLoading = false;
                // Start of the freshness window that isAdAvailable measures.
                loadTime = new Date().getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Timber.Forest forest = Timber.Forest;
                loadAdError.toString();
                Objects.requireNonNull(forest);
                isLoading = false;
            }
        };
        // The load below runs only after this main-thread check.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AppOpenFlags.initialize(context);
        // AppOpenAd.load sends the request; the callback above gets the answer.
        AppOpenAd.load(context, fullUnitId, configuration, callback);
    }

    public final void showAdIfAvailable(Activity activity, AdShowCallback callback) {
        // A second show request while an ad is on screen is ignored.
        if (isShowingAd) {
            Objects.requireNonNull(Timber.Forest);
            return;
        }
        if(!isAdAvailable()) {
            Objects.requireNonNull(Timber.Forest);
            // With no fresh ad, a load is started for a later call. The AdShowCallback passed in
            // is not called on this path.
            loadAd(activity);
            return;
        }
        AppOpenAd appOpenAd = this.appOpenAd;
        if(appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    Objects.requireNonNull(Timber.Forest);
                    // The used ad is dropped, so isAdAvailable is false until the reload below
                    // completes.
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;
                    callback.onAdFinished(true);
                    loadAd(activity);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError error) {
                    Objects.requireNonNull(Timber.Forest);
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;
                    callback.onAdFinished(false);
                    loadAd(activity);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    Objects.requireNonNull(Timber.Forest);
                }
            });
        }

        // Set before show, so a call that arrives while the ad is opening is ignored.
        isShowingAd = true;
        AppOpenAd appOpenAd2 = this.appOpenAd;
        if(appOpenAd2 != null) {
            appOpenAd2.show(activity);
        }
    }
}
