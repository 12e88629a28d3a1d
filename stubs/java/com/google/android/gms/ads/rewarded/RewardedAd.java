// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
// A rewarded ad: load() answers no fill unless a test has called supplyTestAd(watched) first; show() grants
// the reward only when that test ad was marked watched.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    private static Boolean testAd;

    /** For tests: the next load gets an ad; showing it grants the reward when watched is true. */
    public static synchronized void supplyTestAd(boolean watched) {
        testAd = watched;
    }

    private static synchronized Boolean takeTestAd() {
        Boolean ad = testAd;
        testAd = null;
        return ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        final Boolean watched = takeTestAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (watched != null) {
                    callback.onAdLoaded(new TestRewardedAd(watched));
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", LoadAdError.DOMAIN, null, null));
                }
            }
        });
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class TestRewardedAd extends RewardedAd {
        private final boolean watched;
        private FullScreenContentCallback callback;

        TestRewardedAd(boolean watched) {
            this.watched = watched;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (watched && listener != null) {
                listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "reward";
                    }
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
