/*
 * Walks the parcel field by field up to the object's end offset, keeping the last value read for
 * ids 1 to 3, and then builds a NamedStringArrays from them. The ids must match those used by its
 * writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a NamedStringArrays back from the numbered fields its writeToParcel writes. */
public final class NamedStringArraysCreator implements Parcelable.Creator<NamedStringArrays> {

    @Override
    public NamedStringArrays createFromParcel(Parcel parcel) {
        // Returns the offset where this object's data ends, and the loop reads up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String[] primaryValues = null;
        String[] fallbackValues = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    primaryValues = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    fallbackValues = SafeParcelReader.createStringArray(parcel, header);
                    break;
                // Ids other than 1 to 3 are skipped by their stated length, so extra fields do not
                // break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when reading did not stop exactly at end. Fields that were never written stay
        // null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NamedStringArrays(name, primaryValues, fallbackValues);
    }

    @Override
    public NamedStringArrays[] newArray(int size) {
        return new NamedStringArrays[size];
    }
}
