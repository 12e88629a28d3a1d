/*
 * A process-wide singleton that caches the context's files and cache folders; both getters return
 * null until init runs, and a later init replaces them.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The app's storage folders, known once init has run. */
public final class StorageManager {
    public static final StorageManager INSTANCE = new StorageManager();
    private File filesDir;
    private File cacheDir;

    public void init(Context context) {
        this.filesDir = context.getFilesDir();
        this.cacheDir = context.getCacheDir();
    }

    public File getFilesDir() {
        return filesDir;
    }

    public File getCacheDir() {
        return cacheDir;
    }
}
