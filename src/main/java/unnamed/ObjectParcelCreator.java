/*
 * Parcelable creator that rebuilds a ParcelableObject from a parcel and allocates typed arrays for
 * array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new ParcelableObject(in);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableObject[size];
   }
}
