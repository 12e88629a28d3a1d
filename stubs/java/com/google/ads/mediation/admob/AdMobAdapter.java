// Stand-in for the Google Mobile Ads SDK's AdMob adapter (com.google.ads.mediation.admob, not served by any
// registry here): only its class is named, as the key of AdRequest network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
