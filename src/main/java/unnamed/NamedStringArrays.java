package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedStringArrays extends ParcelableBase {
    public static final Parcelable.Creator<NamedStringArrays> CREATOR = new NamedStringArraysCreator();
    public final String name;
    public final String[] primaryList;
    public final String[] secondaryList;

    public NamedStringArrays(String name, String[] primaryValues, String[] fallbackValues) {
        this.name = name;
        this.primaryList = primaryValues;
        this.secondaryList = fallbackValues;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeString(parcel, 1, this.name);
        CommonUtils.writeStringArray(parcel, 2, this.primaryList);
        CommonUtils.writeStringArray(parcel, 3, this.secondaryList);
        CommonUtils.finishHeader(parcel, start);
    }
}
