/*
 * Registers a one-shot GetContent launcher on the activity's result registry, launches it for any
 * image type and routes the result through onPicked. onPicked reports a null result as a cancel
 * and passes file Uris through unchanged. Any other Uri has its content streamed into a new cache
 * file, whose Uri goes to the callback. A failure while copying is logged and reported as a
 * cancel.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Picks one image from the device for the profile's avatar. The picked content is copied to a
 * file in the cache folder, and the callback gets that file's Uri (the upload reads a file).
 */
public final class ImagePickHelper {
    /**
     * Static, so registration keys differ across instances too: image_pick_0, then image_pick_1,
     * and so on.
     */
    private static int requests;

    public final ImagePickCallback callback;
    public final FragmentActivity activity;

    public ImagePickHelper(ImagePickCallback callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /** Opens the system picker for images; the registration ends with the result. */
    public final void pickImage() {
        // The one-element array lets the result lambda reach the launcher, which is assigned only
        // after the lambda exists, so the lambda can unregister it.
        final ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("image_pick_" + (requests++),
                new ActivityResultContracts.GetContent(), uri -> {
                    // Each pickImage call leaves no registration behind once its result arrives.
                    holder[0].unregister();
                    onPicked(uri);
                });
        holder[0].launch("image/*");
    }

    final void onPicked(Uri uri) {
        if (uri == null) {
            callback.onPickCancelled();
            return;
        }
        if ("file".equals(uri.getScheme())) {
            callback.onImagePick(uri);
            return;
        }
        // A name of the form avatar_<millis>.jpg keeps successive picks apart; the .jpg suffix is
        // used whatever the content type.
        File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                callback.onPickCancelled();
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Timber.Forest.e(e);
            callback.onPickCancelled();
            return;
        }
        // Reached only after try-with-resources has closed both streams, so the file is complete
        // when the callback reads it.
        callback.onImagePick(Uri.fromFile(file));
    }
}
