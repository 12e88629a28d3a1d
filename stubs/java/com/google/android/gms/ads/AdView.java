// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    /** For tests: later banner loads report a loaded ad (true) or no fill (false, the default). */
    public static void supplyTestFill(boolean fill) {
        testFill = fill;
    }
}
