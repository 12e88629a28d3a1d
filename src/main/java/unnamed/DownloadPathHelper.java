/*
 * Builds the absolute path of a video_download folder: under the app's external files for type 0,
 * under internal files otherwise.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Where downloads are saved: type 0 the app's external files (falls back to internal), 1 internal storage. */
public final class DownloadPathHelper {
    private DownloadPathHelper() {
    }

    public static String getDownloadPath(Context context, int type) {
        File base = null;
        if (type == 0) {
            base = context.getExternalFilesDir(null);
        }
        // This branch also covers type 0 when getExternalFilesDir returns null because shared
        // storage is unavailable.
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "video_download").getAbsolutePath();
    }
}
