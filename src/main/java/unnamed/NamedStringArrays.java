/*
 * Parcels a name and two string arrays in SafeParcel form under field ids 1, 2 and 3.
 * NamedStringArraysCreator, exposed as CREATOR, supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedStringArrays extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedStringArrays> CREATOR = new NamedStringArraysCreator();
    public final String name;
    public final String[] primaryList;
    public final String[] secondaryList;

    /**
     * Keeps the caller's arrays rather than copies, so later changes to them show up in what is
     * written.
     */
    public NamedStringArrays(String name, String[] primaryValues, String[] fallbackValues) {
        this.name = name;
        this.primaryList = primaryValues;
        this.secondaryList = fallbackValues;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null field is left out of the parcel instead of being
        // written as null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeStringArray(parcel, 2, this.primaryList, false);
        SafeParcelWriter.writeStringArray(parcel, 3, this.secondaryList, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
