package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import java.util.Date;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Caches one app-open ad between loads and shows; isLoading and isShowingAd guard against
 * overlapping requests and a second show.
 */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;
    public long loadTime;

    public final boolean isAdAvailable() {
        // a loaded ad counts as available for four hours
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000L);
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Skips the request while one is in flight or a fresh ad is already held, so at most one
        // load runs at a time.
        if (isLoading || isAdAvailable()) {
            return;
        }

        AdUnitId requestHolder = RequestHolder.adUnits;
        // Without an ad unit id nothing is requested and isLoading stays false, so a later call
        // can try again.
        if (requestHolder == null) return;

        String fullUnitId = requestHolder.full;
        if (fullUnitId == null) return;
        // Set before either load path starts; only the two callbacks below clear it.
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest configuration = new AdRequest(builder);

        AppOpenAd.LoadCallback callback = new AppOpenAd.LoadCallback() {
            @Override
            public final void onAdLoaded(Object loaded) {
                AppOpenAd pb = (AppOpenAd) loaded;
                Objects.requireNonNull(Timber.Forest);
                appOpenAd = pb;
                isLoading = false;
                // The load time starts the four-hour availability window checked by isAdAvailable.
                loadTime = new Date().getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Timber.Forest forest = Timber.Forest;
                loadAdError.toString();
                Objects.requireNonNull(forest);
                // Clearing the flag on failure lets the next loadAd call retry; the ad field is
                // left unchanged.
                isLoading = false;
            }
        };
        // Both load paths below run only after this main-thread check.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AppOpenFlags.initialize(context);
        // Both flags must be true for the load to move to the background executor; otherwise it
        // runs inline below.
        if (((Boolean) LoadFlags.backgroundLoading.get()).booleanValue() && ((Boolean) AdClientRegistry.INSTANCE.flagStore.read(AppOpenFlags.backgroundLoadFlag)).booleanValue()) {
            AdExecutors.background.execute(new AppOpenLoadTask(context, fullUnitId, configuration, callback));
            return;
        }
        AdRequestData unwrapped = configuration.requestData;
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestParcelConverter backup = RequestParcelConverter.INSTANCE;
        try {
            AdSizeParcel backup2 = AdSizeParcel.forAppOpen();
            AdClientFactory backup3 = AdClients.INSTANCE.clientFactory;
            Objects.requireNonNull(backup3);
            RemoteAdManager adManager = (RemoteAdManager) new AdManagerCreator(backup3, context, backup2, fullUnitId, adapterCreator).create(context, false);
            if (adManager != null) {
                adManager.setAdInfo(new AdInfo(1));
                adManager.setLoadListener(new AppOpenLoadListener(callback, fullUnitId));
                adManager.loadAd(backup.convert(context, unwrapped));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    public final void showAdIfAvailable(Activity activity, AdShowCallback callback) {
        // A second call while an ad is on screen is ignored.
        if (isShowingAd) {
            Objects.requireNonNull(Timber.Forest);
            return;
        }
        if(!isAdAvailable()) {
            Objects.requireNonNull(Timber.Forest);
            // No usable ad: a load is started instead and nothing is shown on this call.
            loadAd(activity);
            return;
        }
        AppOpenAd appOpenAd = this.appOpenAd;
        if(appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissed() {
                    Objects.requireNonNull(Timber.Forest);
                    // The shown ad is dropped before reloading, since loadAd returns early while
                    // an ad is still available.
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;
                    callback.onAdFinished(true);
                    loadAd(activity);
                }

                @Override
                public final void onAdFailedToShow(AdError error) {
                    Objects.requireNonNull(Timber.Forest);
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;
                    callback.onAdFinished(false);
                    loadAd(activity);
                }

                @Override
                public final void onAdShowed() {
                    Objects.requireNonNull(Timber.Forest);
                }
            });
        }

        // Set before show so a repeat call during the show is ignored; the dismiss and fail
        // callbacks clear it.
        isShowingAd = true;
        AppOpenAd appOpenAd2 = this.appOpenAd;
        if(appOpenAd2 != null) {
            appOpenAd2.show(activity);
        }
    }
}
