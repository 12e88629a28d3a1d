/*
 * Client-side binder proxy for the native app-install ad mapper interface named in the
 * constructor. Each getter builds a request parcel and sends a transaction whose code picks the
 * remote method. It then turns the reply into a typed object: wrapped objects through
 * ObjectWrapperHelper, interfaces by reading a strong binder and converting it with a stub, and
 * extras by reading a Bundle parcelable.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdMapperProxy extends BaseProxy {
    public NativeAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    public final ObjectWrapper getAdChoicesInfo() {
        // The reply parcel goes straight to readWrapper, which reads the wrapper from it; the
        // three wrapper getters differ only in transaction code.
        return ObjectWrapperHelper.readWrapper(transactForResult(20, obtainRequestParcel()));
    }

    public final ObjectWrapper getImages() {
        return ObjectWrapperHelper.readWrapper(transactForResult(21, obtainRequestParcel()));
    }

    public final ObjectWrapper getMediaView() {
        return ObjectWrapperHelper.readWrapper(transactForResult(18, obtainRequestParcel()));
    }

    public final VideoController getVideoController() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(17, obtainRequestParcel);
        VideoController controller = VideoControllerStub.asInterface(transactForResult.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, since reading from a
        // recycled parcel is invalid.
        transactForResult.recycle();
        return controller;
    }

    public final NativeImage getIcon() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(5, obtainRequestParcel);
        NativeImage icon = NativeImageStub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return icon;
    }

    public final Bundle getExtras() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(15, obtainRequestParcel);
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(transactForResult, Bundle.CREATOR);
        transactForResult.recycle();
        return bundle;
    }

    public final MediaContent getMediaContent() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel transactForResult = transactForResult(19, obtainRequestParcel);
        MediaContent content = MediaContentStub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return content;
    }
}
