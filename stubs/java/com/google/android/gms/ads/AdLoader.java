// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
// Native ads: loadAd()/loadAds() hand the ads a test queued with supplyTestAds() to the native-ad listener and
// report onAdLoaded(); with none queued the ad listener gets onAdFailedToLoad (no fill). Both on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdLoader {
    private static final List<NativeAd> testAds = new ArrayList<>();
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    /** For tests: queues native ads that the next loads hand out, one per requested ad. */
    public static synchronized void supplyTestAds(NativeAd... ads) {
        testAds.addAll(Arrays.asList(ads));
    }

    private static synchronized List<NativeAd> takeTestAds(int count) {
        List<NativeAd> taken = new ArrayList<>();
        while (taken.size() < count && !testAds.isEmpty()) {
            taken.add(testAds.remove(0));
        }
        return taken;
    }

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loading = true;
        final List<NativeAd> ads = takeTestAds(Math.max(1, maxNumberOfAds));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (ads.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(LoadAdError.noFill());
                    }
                    return;
                }
                for (NativeAd ad : ads) {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(ad);
                    }
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
