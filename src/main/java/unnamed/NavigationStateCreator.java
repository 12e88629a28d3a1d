/*
 * Parcelable creator that rebuilds a NavigationState from a safe-parcel object. It reads fields up
 * to the header's end position, keeps the Bundle under field id 2, and skips every other field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NavigationStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new NavigationState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the position where this object's data ends, which bounds the loop below.
        int end = ParcelFieldReader.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the field header hold the field id
            if ((65535 & readInt) != 2) {
                ParcelFieldReader.skipField(parcel, readInt);
            } else {
                // If field 2 appears more than once, the last copy wins. If it never appears, the
                // state is built with a null bundle.
                bundle = ParcelFieldReader.readBundle(parcel, readInt);
            }
        }
        ParcelFieldReader.checkEnd(parcel, end);
        return new NavigationState(bundle);
    }
}
