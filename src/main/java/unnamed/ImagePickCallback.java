/*
 * From ImagePickHelper, onImagePick always gets a non-null file-scheme Uri; a null or unreadable
 * pick becomes onPickCancelled.
 */
package unnamed;

import android.net.Uri;

/** Result of an image pick (ImagePickHelper): the picked image, or nothing picked. */
public interface ImagePickCallback {
    void onImagePick(Uri imageUri);

    void onPickCancelled();
}
