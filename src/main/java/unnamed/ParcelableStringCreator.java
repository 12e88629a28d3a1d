/*
 * Parcelable creator that rebuilds a ParcelableString by reading field headers up to the end of
 * the object, keeping one string field and skipping the rest; newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringCreator implements Parcelable.Creator<ParcelableString> {
    @Override // android.os.Parcelable.Creator
    public final ParcelableString[] newArray(int i) {
        return new ParcelableString[i];
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableString createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends; that position bounds the field loop
        // and is checked again once the loop finishes.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of each header are the field id. Id 15 is read as the string, a
            // repeated id 15 overwrites the earlier value, and if id 15 never appears the result
            // holds null.
            if ((65535 & readHeader) != 15) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = ParcelReader.extractString(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableString(str);
    }
}
