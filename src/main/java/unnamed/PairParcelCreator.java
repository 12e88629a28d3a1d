/*
 * Rebuilds a PairValue from a parcel in safe-parcel layout. After the object header, it reads
 * field headers until the end position, taking the field id from the low 16 bits of each header.
 * Id 1 fills first and id 2 fills second; other ids are skipped, and absent fields stay 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                first = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PairValue(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairValue[size];
    }
}
