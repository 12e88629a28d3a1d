package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int sixth = 0;
        int seventh = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case '\u0007': {
                    seventh = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0006': {
                    sixth = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0005': {
                    text = ParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0004': {
                    fourth = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0003': {
                    third = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0002': {
                    second = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0001': {
                    first = ParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConfigParcel(first, second, third, fourth, text, sixth, seventh);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConfigParcel[n];
    }
}
