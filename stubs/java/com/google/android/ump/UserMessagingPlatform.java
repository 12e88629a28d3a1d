// Stand-in for the User Messaging Platform (com.google.android.ump, not served by any registry here): consent is
// always "not required"; no form is ever shown.
// An update reports success at once (on the caller's thread) and the status becomes NOT_REQUIRED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    private static final class Info implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public synchronized int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            synchronized (this) {
                status = ConsentStatus.NOT_REQUIRED;
            }
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public synchronized void reset() {
            status = ConsentStatus.UNKNOWN;
        }
    }
}
