/*
 * Reads field 1 as the boolean and field 2 as the binder up to the object's end offset, then
 * builds a ParcelableFlag. The ids must match those used by its writeToParcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableFlag back from the numbered fields its writeToParcel writes. */
public final class ParcelableFlagCreator implements Parcelable.Creator<ParcelableFlag> {

    @Override
    public ParcelableFlag createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves false or null here.
        boolean enabled = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                // Unknown ids are skipped by their length, so extra fields do not break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFlag(enabled, binder);
    }

    @Override
    public ParcelableFlag[] newArray(int size) {
        return new ParcelableFlag[size];
    }
}
