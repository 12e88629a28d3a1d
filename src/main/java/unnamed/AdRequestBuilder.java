/*
 * Collects ad request settings in public mutable fields that callers fill directly, then build
 * checks the three required ones and passes the builder itself to the AdRequestSpec constructor.
 * The defaults are one ad, debug off and non-personalized.
 */
package unnamed;

import java.util.ArrayList;
import com.google.android.gms.common.internal.Preconditions;

public final class AdRequestBuilder {

    public AdRequestBuilder() {
    }
    public AdListenerProxy adListener;
    public ArrayList<String> keywords;
    public boolean manualImpressionsEnabled;
    public MediaOptionsParcel mediaOptions;
    public AdRequestParcel request;
    public AdSizeParcel adSize;
    public AdOptionsFlag parcelFlag;
    public String adUnitId;
    public SharedOptions sharedOptions;
    public boolean debugEnabled = false;
    public ParcelPayload payload;
    public VideoOptionsParcel videoOptions;
    public WebAppBridge webAppBridge;
    public int adCount = 1;
    public AdInfoData adInfo;
    public AlignmentOption horizontalAlignment;
    public final IntHolder intHolder = new IntHolder();
    public ArrayList<String> extras;
    public boolean personalized = false;

    public final AdRequestSpec build() {
        // checkNotNull throws NullPointerException with the given message, so build fails before
        // any spec exists if the ad unit id, the ad size or the request parcel is missing. All
        // other fields may stay null.
        Preconditions.checkNotNull(adUnitId, "ad unit must not be null");
        Preconditions.checkNotNull(adSize, "ad size must not be null");
        Preconditions.checkNotNull(request, "ad request must not be null");

        return new AdRequestSpec(this);
    }

}
