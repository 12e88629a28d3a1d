/*
 * Parcelable that pairs a boolean flag with an IBinder in safe-parcel format: field 1 is the flag
 * and field 2 is the binder, inside an object header. CREATOR uses ParcelableFlagCreator to read
 * it back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableFlag extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new ParcelableFlagCreator();
    public final boolean enabled;
    public final IBinder binder;

    public ParcelableFlag(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 marks the start of an object header
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // Passing false makes a null binder get left out of the parcel instead of written as a
        // null entry.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
