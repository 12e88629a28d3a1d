// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any registry here): no ads
// are fetched; loads answer "no fill" unless a test supplies an ad.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        /** Extras for one mediation adapter; nothing reads them here. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, android.os.Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
