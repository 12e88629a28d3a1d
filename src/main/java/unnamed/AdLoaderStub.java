/*
 * Binder stub that unpacks incoming transactions for the ad-loader interface, calls the matching
 * abstract AdLoader method and writes any result to reply. Subclasses supply the behaviour, and
 * this class fixes the wire layout for each transaction code.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdLoaderStub extends RemoteStub implements AdLoader {
   public AdLoaderStub() {
      // The descriptor string names the interface to the remote side, so both ends must use the
      // same one.
      super("com.google.android.gms.ads.internal.client.IAdLoader");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Codes 1 to 5 are handled here. Any other code returns false, which reports the transaction
      // as not handled.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     return false;
                  }

                  AdRequestParcel request = (AdRequestParcel) ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
                  int flags = data.readInt();
                  ParcelUtils.checkParcelEnd(data);
                  this.loadAdWithFlags(request, flags);
                  reply.writeNoException();
               } else {
                  String adapterVersion = this.getAdapterVersion();
                  reply.writeNoException();
                  reply.writeString(adapterVersion);
               }
            } else {
               // The boolean is sent as an int, 1 for ready and 0 otherwise, so the caller must
               // read an int.
               int adReady = this.isAdReady() ? 1 : 0;
               reply.writeNoException();
               ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
               reply.writeInt(adReady);
            }
         } else {
            String responseId = this.getResponseId();
            reply.writeNoException();
            reply.writeString(responseId);
         }
      } else {
         AdRequestParcel request = (AdRequestParcel) ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR);
         ParcelUtils.checkParcelEnd(data);
         this.loadAd(request);
         reply.writeNoException();
      }

      return true;
   }
}
