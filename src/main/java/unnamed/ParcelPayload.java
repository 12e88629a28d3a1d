/*
 * Immutable parcelable value holding an id, a name and flags plus a version code, written as
 * numbered parcel fields. CREATOR rebuilds instances when they are read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends SafeParcelBase {

    public ParcelPayload(int versionCode, int id, String name, int type) {
        this.versionCode = versionCode;
        this.id = id;
        this.name = name;
        // The constructor's type argument is stored in flags.
        this.flags = type;
    }
    public final int versionCode;
    public final int id;
    public final String name;
    public final int flags;

    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelPayloadCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader needs the position returned here to close the header. Any reader must use
        // the same field ids: 1 id, 2 name, 3 flags, 1000 versionCode.
        int header = ParcelUtils.beginHeader(dest, 20293);
        ParcelUtils.writeInt(dest, 1, id);
        ParcelUtils.writeString(dest, 2, name);
        // The flags parameter shadows the field, so this.flags is needed to write the stored
        // value.
        ParcelUtils.writeInt(dest, 3, this.flags);
        ParcelUtils.writeInt(dest, 1000, versionCode);
        ParcelUtils.finishHeader(dest, header);
    }
}
