/*
 * Client-side Binder proxy for an instream ad load callback. Each method writes its argument into
 * a request parcel and makes a transaction with a fixed code: 1 for loaded, 2 for failure and 3
 * for loaded with a session parcel. The descriptor passed to the base class names the remote
 * interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class InstreamAdLoadCallbackProxy
extends BaseBinderProxy
implements InstreamAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeInt(errorCode);
        this.transactAndRead(2, parcel);
    }

    @Override
    public final void onAdLoaded(InstreamAd ad) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelHelper.writeStrongInterface(parcel, ad);
        this.transactAndRead(1, parcel);
    }

    @Override
    public final void onAdLoadedWithSession(InstreamAdParcel adParcel) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelHelper.writeParcelable(parcel, adParcel);
        this.transactAndRead(3, parcel);
    }

    public InstreamAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }
}
