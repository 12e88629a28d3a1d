/*
 * Client-side binder proxy. Each method fills a parcel from obtainRequestParcel in a fixed field
 * order and sends it under its own transaction code. One-way settings calls use transactAndRead,
 * while getAdapterStatusList uses transactForResult and decodes a typed list from the reply. Field
 * order and code must match what the remote side reads for that code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends BinderProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void initialize() {
        // Sends code 1 with nothing added beyond what obtainRequestParcel writes.
        transactAndRead(1, obtainRequestParcel());
    }

    @Override
    public final void setListener(String str, LoaderListener loaderListener) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        parcelObtainRequestParcel.writeString(null);
        // The listener is written with writeOptional after the string, matching the order the
        // remote side reads for code 6.
        ParcelHelper.writeOptional(parcelObtainRequestParcel, loaderListener);
        transactAndRead(6, parcelObtainRequestParcel);
    }

    @Override
    public final void setDefaultRequestInfo(DefaultRequestInfoParcel defaultRequestInfo) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeOptional(parcelObtainRequestParcel, defaultRequestInfo);
        transactAndRead(11, parcelObtainRequestParcel);
    }

    @Override
    public final void setRequestConfiguration(AdRequestParcel adRequestParcel) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeOptional(parcelObtainRequestParcel, adRequestParcel);
        transactAndRead(12, parcelObtainRequestParcel);
    }

    @Override
    public final List getAdapterStatusList() {
        // Each element of the reply is built by AdapterStatusParcel.CREATOR.
        Parcel parcelTransactForResult = transactForResult(13, obtainRequestParcel());
        ArrayList arrayListCreateTypedArrayList = parcelTransactForResult.createTypedArrayList(AdapterStatusParcel.CREATOR);
        // The reply parcel is recycled only after the list is fully read from it; reading
        // afterward would use a recycled parcel.
        parcelTransactForResult.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override
    public final void setAppSettingsParcel(AppSettingsParcel settings) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // Unlike the calls that use writeOptional, the settings go through writeParcelable.
        ParcelHelper.writeParcelable(parcelObtainRequestParcel, settings);
        transactAndRead(14, parcelObtainRequestParcel);
    }

    @Override
    public final void setTapOnImageCount(String str) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // The string is written as is, so null is sent as a null string.
        parcelObtainRequestParcel.writeString(str);
        transactAndRead(18, parcelObtainRequestParcel);
    }
}
