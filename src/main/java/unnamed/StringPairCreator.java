/*
 * Rebuilds a StringPair from a parcel. It reads the end position from the header, then loops over
 * tagged fields, taking fields 1 and 2 as the two strings and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int j = ParcelReader.readHeader(parcel);
        // A field that never appears stays null in the result.
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < j) {
            int i2 = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, so 0x00080001 is treated
            // as field 1.
            switch ((char) i2) {
                case 1:
                    str = ParcelReader.readString(parcel, i2);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, i2);
                    break;
                default:
                    ParcelReader.skipField(parcel, i2);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, j);
        return new StringPair(str, str2);
    }

    @Override
    public Object[] newArray(int i2) {
        return new StringPair[i2];
    }
}
