/*
 * Value type for one picker image that Android can pass between components through a Parcel. All
 * fields are fixed at construction except selected, which setSelected changes. equals and hashCode
 * cover every field, selected included, so toggling the flag changes both. An item held in a
 * HashSet or used as a map key therefore must not be toggled while it is stored. writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the device's media store as the picker lists it: id, content uri, display name,
 * bucket (album) and size, and whether the user has selected it.
 */
public class ImageItem implements Parcelable {
  public final long id;
  public final Uri uri;
  public final String name;
  public final long bucketId;
  public final String bucketName;
  public final long size;
  public boolean selected;

  public ImageItem(long id, Uri uri, String name, long bucketId, String bucketName, long size,
      boolean selected) {
    this.id = id;
    this.uri = uri;
    this.name = name;
    this.bucketId = bucketId;
    this.bucketName = bucketName;
    this.size = size;
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImageItem)) return false;
    ImageItem other = (ImageItem) o;
    return id == other.id && bucketId == other.bucketId && size == other.size
        && selected == other.selected && java.util.Objects.equals(uri, other.uri)
        && java.util.Objects.equals(name, other.name)
        && java.util.Objects.equals(bucketName, other.bucketName);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(id, uri, name, bucketId, bucketName, size, selected);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    // The Uri is written as a nested Parcelable, so reading it back needs a class loader that can
    // load Uri, which createFromParcel passes.
    dest.writeParcelable(uri, flags);
    dest.writeString(name);
    dest.writeLong(bucketId);
    dest.writeString(bucketName);
    dest.writeLong(size);
    // The boolean goes out as an int: true becomes 1, and on reading any nonzero int counts as
    // true.
    dest.writeInt(selected ? 1 : 0);
  }

  public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
    @Override
    public ImageItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, which keeps the reads in the write order: id, uri,
      // name, bucketId, bucketName, size, selected.
      return new ImageItem(in.readLong(), in.readParcelable(Uri.class.getClassLoader()),
          in.readString(), in.readLong(), in.readString(), in.readLong(), in.readInt() != 0);
    }

    @Override
    public ImageItem[] newArray(int size) {
      return new ImageItem[size];
    }
  };
}
