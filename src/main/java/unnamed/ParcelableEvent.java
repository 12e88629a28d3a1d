/*
 * Carries an event's identifiers, timestamp, value and parameter bundle, and writes them into a
 * Parcel as one header-framed object whose eight fields are tagged with ids 1 to 8. CREATOR
 * supplies the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();


    public final String appId;
    public long timestamp;
    public ParcelableValue value;
    public final Bundle params;
    public final String name;
    public final String origin;
    public final String category;
    public final String packageName;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here is passed to finishObjectHeader after the last field, so every
        // field written in between belongs to this object.
        int header = ResultKt.beginObjectHeader(dest, 20293);
        // Each id is the tag a reader matches on, so the ids must stay as they are for parcels to
        // read back.
        ResultKt.writeString(dest, 1, appId);
        ResultKt.writeLong(dest, 2, timestamp);
        ResultKt.writeParcelable(dest, 3, value, flags);
        ResultKt.writeBundle(dest, 4, params);
        ResultKt.writeString(dest, 5, name);
        ResultKt.writeString(dest, 6, origin);
        ResultKt.writeString(dest, 7, category);
        ResultKt.writeString(dest, 8, packageName);
        ResultKt.finishObjectHeader(dest, header);
    }

    public ParcelableEvent(String appId, long timestamp, ParcelableValue value, Bundle params, String name, String origin, String category, String packageName) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.value = value;
        this.params = params;
        this.name = name;
        this.origin = origin;
        this.category = category;
        this.packageName = packageName;
    }
}
