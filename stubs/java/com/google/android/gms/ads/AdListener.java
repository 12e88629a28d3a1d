// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
