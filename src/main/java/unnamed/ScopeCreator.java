package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int fieldId = (char) readInt;
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                scopeUri = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
