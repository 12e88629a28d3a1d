/*
 * Overrides the core AdConfig methods to use AdMob. Native and banner work goes to managers held
 * in SecurityConfig, while rewarded ads are loaded and shown directly with the Google Mobile Ads
 * SDK. Ad unit ids come from RequestHolder.adUnits. When the ids or a manager are missing, each
 * method falls back to the base behaviour or does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

/** AdMob's ads setup; the managers App puts in SecurityConfig do the loading and showing. */
public final class AdMobConfig extends AdConfig {

    private static String unit(boolean reward) {
        // The ids are read on every call, so ids set later are picked up; the result is null until
        // adUnits is set.
        AdUnitId units = RequestHolder.adUnits;
        return units == null ? null : reward ? units.reward : units.nativeAd;
    }

    /** Preloads native ads; the callback hears the outcome through the native manager. */
    @Override
    public void loadAd(Context context, AdRequestConfig callback) {
        AdmobNativeManager manager = SecurityConfig.nativeAdManager;
        String unitId = unit(false);
        if (manager == null || unitId == null) {
            // Without a manager or a native unit id, the base method reports the failure to the
            // callback.
            super.loadAd(context, callback);
            return;
        }
        // The final lambda ignores the loaded ad and only returns Unit; the callback is what hears
        // the outcome.
        manager.preloadAd(context, unitId, callback, ad -> Unit.INSTANCE);
    }

    @Override
    public void showBanner(Activity activity, ViewGroup container) {
        AdMobBanner banner = SecurityConfig.bannerAdManager;
        if (banner != null) {
            banner.showBanner(activity, container, true);
        }
    }

    /** Places a ready native ad into the container; nothing when none has loaded. */
    @Override
    public void showNative(Activity activity, ViewGroup container, NativeAdStyle style) {
        AdmobNativeManager manager = SecurityConfig.nativeAdManager;
        // Nothing is placed while the native manager reports that ads are disabled.
        if (manager == null || !manager.isAdEnabled()) {
            return;
        }
        try {
            Function2<Object, Object, Object> next = (scope, continuation) -> manager.awaitNextAd((Continuation<? super NativeAd>) continuation);
            // runBlocking holds the calling thread until awaitNextAd resumes, so this method
            // returns only after that suspend call ends.
            NativeAd ad = (NativeAd) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) next);
            if (ad != null) {
                manager.assignNativeAd(container, style, ad);
            }
        } catch (InterruptedException e) {
            // The interrupt is caught and the thread's interrupt flag is set again, so code
            // further up the stack still sees it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void loadRewardedAd(Activity activity, RewardedAdLoadListener listener, AdScene scene) {
        String unitId = unit(true);
        // Without a reward unit id, no request is made at all.
        if (unitId == null) {
            listener.onAdNotAvailable();
            return;
        }
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Timber.d("rewarded ad: %s", error);
                // A load failure is logged and reported as no ad available, the same answer a
                // missing unit id gives.
                listener.onAdNotAvailable();
            }
        });
    }

    @Override
    public void showRewardedAd(Activity activity, Object ad, RewardedAdListener listener) {
        if (!(ad instanceof RewardedAd)) {
            // Anything that is not a RewardedAd goes to the base method, which reports a failure
            // to show.
            super.showRewardedAd(activity, ad, listener);
            return;
        }
        RewardedAd rewardedAd = (RewardedAd) ad;
        // The callback is attached before show, so the opened, failed and dismissed events reach
        // the listener.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onRewardedAdOpened();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onRewardedAdFailedToShow(error.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
            }
        });
        // The listener hears about the reward without the reward item's type or amount.
        rewardedAd.show(activity, item -> listener.onUserEarnedReward());
    }
}
