/*
 * Plain holder of one album; the images list is kept as passed in, so later changes to that list
 * show here.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * One album (media store bucket) of the image picker: its id, name, cover image and images.
 */
public class Folder {
  public final long bucketId;
  public final String name;
  public final Uri coverUri;
  public final List<ImageItem> images;

  public Folder(long bucketId, String name, Uri coverUri, List<ImageItem> images) {
    this.bucketId = bucketId;
    this.name = name;
    this.coverUri = coverUri;
    this.images = images;
  }
}
