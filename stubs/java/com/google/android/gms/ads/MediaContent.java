// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
    private final Drawable mainImage;
    private final boolean hasVideo;

    public MediaContent(Drawable mainImage, boolean hasVideo) {
        this.mainImage = mainImage;
        this.hasVideo = hasVideo;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }
}
