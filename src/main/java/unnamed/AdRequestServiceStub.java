/*
 * Receives binder transactions for the ad request service and sends each transaction code to its
 * own case. For codes 4 to 7 the case reads a request value and a listener binder, resolves the
 * binder to a listener, calls finishRead on the input, and then passes the work to the concrete
 * service by casting this to AdRequestServiceImpl. Codes 4 to 6 read an AdRequestInfo. Code 7
 * reads only a string. Codes 5 and 6 also attach the caller's uid before streaming starts. Any
 * code without a case returns false, so the transaction is reported as not handled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Binder stub that dispatches incoming ad request service transactions.
 */
public abstract class AdRequestServiceStub extends BinderStub implements AdRequestService {
    public AdRequestServiceStub() {
        // Passes the service's interface descriptor string up to the BinderStub superclass.
        super("com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    /**
     * Returns true once a known code has been read and answered, and false for any other code,
     * including 3. Each handled case writes writeNoException to the reply, so the calling side
     * sees a result with no exception.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            default:
                return false;
            case 1: {
                final AdRequestParcel adRequestParcel = (AdRequestParcel) ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                ParcelHelper.finishRead(data);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, null);
                return true;
            }
            case 2: {
                final AdRequestParcel adRequestParcel2 = (AdRequestParcel) ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                final IBinder strongBinder = data.readStrongBinder();
                if (strongBinder != null) {
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
                    if (queryLocalInterface instanceof AdResponseListener) {
                        final AdResponseListener adResponseListener = (AdResponseListener) queryLocalInterface;
                    }
                }
                ParcelHelper.finishRead(data);
                reply.writeNoException();
                return true;
            }
            // Passes the info and listener straight to handleRequest, without the caller uid that
            // codes 5 and 6 add.
            case 4: {
                final AdRequestInfo adRequestInfo2 = (AdRequestInfo) ParcelHelper.readParcelable(data, AdRequestInfo.CREATOR);
                final IBinder strongBinder2 = data.readStrongBinder();
                final NonagonStreamingResponseListener nonagonStreamingResponseListener;
                // queryLocalInterface returns the listener object itself when the binder lives in
                // this process, so calls on it skip IPC. Otherwise the remote binder is wrapped in
                // a NonagonStreamingResponseListenerProxy. A null binder gives a null listener,
                // which is passed on as it is.
                if (strongBinder2 != null) {
                    final IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (queryLocalInterface2 instanceof NonagonStreamingResponseListener) {
                        nonagonStreamingResponseListener = (NonagonStreamingResponseListener)queryLocalInterface2;
                    }
                    else {
                        nonagonStreamingResponseListener = new NonagonStreamingResponseListenerProxy(strongBinder2);
                    }
                }
                else {
                    nonagonStreamingResponseListener = null;
                }
                ParcelHelper.finishRead(data);
                ((AdRequestServiceImpl)this).handleRequest(adRequestInfo2, nonagonStreamingResponseListener);
                reply.writeNoException();
                return true;
            }
            // Codes 5 and 6 read the same arguments. They differ only in whether
            // buildRequestWithUid or buildRequest turns the info and the caller uid into the
            // request that startStreaming receives.
            case 5: {
                final AdRequestInfo adRequestInfo3 = (AdRequestInfo) ParcelHelper.readParcelable(data, AdRequestInfo.CREATOR);
                final IBinder strongBinder3 = data.readStrongBinder();
                final NonagonStreamingResponseListener nonagonStreamingResponseListener2;
                if (strongBinder3 != null) {
                    final IInterface queryLocalInterface3 = strongBinder3.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (queryLocalInterface3 instanceof NonagonStreamingResponseListener) {
                        nonagonStreamingResponseListener2 = (NonagonStreamingResponseListener)queryLocalInterface3;
                    }
                    else {
                        nonagonStreamingResponseListener2 = new NonagonStreamingResponseListenerProxy(strongBinder3);
                    }
                }
                else {
                    nonagonStreamingResponseListener2 = null;
                }
                // The calling uid is read inside this case, on the transaction thread, because
                // Binder.getCallingUid reports the remote caller only while an incoming
                // transaction is being processed.
                ParcelHelper.finishRead(data);
                ((AdRequestServiceImpl)this).startStreaming(((AdRequestServiceImpl)this).buildRequestWithUid(adRequestInfo3, Binder.getCallingUid()), nonagonStreamingResponseListener2);
                reply.writeNoException();
                return true;
            }
            case 6: {
                final AdRequestInfo adRequestInfo4 = (AdRequestInfo) ParcelHelper.readParcelable(data, AdRequestInfo.CREATOR);
                final IBinder strongBinder4 = data.readStrongBinder();
                final NonagonStreamingResponseListener nonagonStreamingResponseListener3;
                if (strongBinder4 != null) {
                    final IInterface queryLocalInterface4 = strongBinder4.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (queryLocalInterface4 instanceof NonagonStreamingResponseListener) {
                        nonagonStreamingResponseListener3 = (NonagonStreamingResponseListener)queryLocalInterface4;
                    }
                    else {
                        nonagonStreamingResponseListener3 = new NonagonStreamingResponseListenerProxy(strongBinder4);
                    }
                }
                else {
                    nonagonStreamingResponseListener3 = null;
                }
                ParcelHelper.finishRead(data);
                ((AdRequestServiceImpl)this).startStreaming(((AdRequestServiceImpl)this).buildRequest(adRequestInfo4, Binder.getCallingUid()), nonagonStreamingResponseListener3);
                reply.writeNoException();
                return true;
            }
            // Reads a plain string instead of a parcelable. resolveTarget maps that string to the
            // value passed to startStreaming, and no caller uid is attached.
            case 7: {
                final String string = data.readString();
                final IBinder strongBinder5 = data.readStrongBinder();
                final NonagonStreamingResponseListener nonagonStreamingResponseListener4;
                if (strongBinder5 != null) {
                    final IInterface queryLocalInterface5 = strongBinder5.queryLocalInterface("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
                    if (queryLocalInterface5 instanceof NonagonStreamingResponseListener) {
                        nonagonStreamingResponseListener4 = (NonagonStreamingResponseListener)queryLocalInterface5;
                    }
                    else {
                        nonagonStreamingResponseListener4 = new NonagonStreamingResponseListenerProxy(strongBinder5);
                    }
                }
                else {
                    nonagonStreamingResponseListener4 = null;
                }
                ParcelHelper.finishRead(data);
                ((AdRequestServiceImpl)this).startStreaming(((AdRequestServiceImpl)this).resolveTarget(string), nonagonStreamingResponseListener4);
                reply.writeNoException();
                return true;
            }
        }
    }
}
