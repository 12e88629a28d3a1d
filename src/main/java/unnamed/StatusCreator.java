/*
 * Rebuilds a Status from a parcel in the safe-parcelable layout: an object header that gives the
 * end position, followed by tagged fields. Each field header's low 16 bits select the field. Known
 * ids fill the status code, message, pending intent, connection result and version code, and
 * unknown ids are skipped. Fields that are not present keep their defaults of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Casting to char keeps the low 16 bits, which are the field id; for example, a header
            // whose low bits are 3 carries the PendingIntent.
            switch ((char) readHeader) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, readHeader, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Status(versionCode, i, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
