package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator<Payload> {
  @Override
  public final Payload createFromParcel(final Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int id = 0;
    byte[] data = null;
    while (parcel.dataPosition() < end) {
      int tag = parcel.readInt();
      switch ((char) tag) {
        case '\u0001':
          id = ParcelReader.readInt(parcel, tag);
          break;
        case '\u0002':
          data = ParcelReader.readByteArray(parcel, tag);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, tag);
          break;
      }
    }
    ParcelReader.finishObjectHeader(parcel, end);
    return new Payload(id, data);
  }

  @Override
  public final Payload[] newArray(final int size) {
    return new Payload[size];
  }
}
