// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
