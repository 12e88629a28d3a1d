/*
 * Rebuilds a Scope from a SafeParcel by reading tagged fields up to the object's end position,
 * then checking that the parcel stopped exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header, which hold the field id; for
            // example, 0x00040002 gives 2.
            int fieldId = (char) readInt;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                scopeUri = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
