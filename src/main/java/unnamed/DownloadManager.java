/*
 * Lazily created singleton that holds the device source, the search filter and the listener list.
 * notifyDevices takes a snapshot of the listeners under listenerLock and posts one
 * DownloadTaskRunnable per listener to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * DLNA discovery as the cast (HD play) popup follows it: the registry of devices found (database),
 * the name filter of the search (queryKey, null for every device) and the listeners told about
 * devices, on the main thread.
 */
public final class DownloadManager {
    public static final class Holder {
        /**
         * The JVM initializes the nested Holder class on first use, and does so thread-safely
         * without explicit locking.
         */
        public static final DownloadManager instance = new DownloadManager();
    }

    public final DownloadDatabase database = new DownloadDatabase();
    public volatile String queryKey;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object listenerLock = new Object();
    /**
     * Guarded by listenerLock, so any code that adds or removes listeners must hold that lock.
     */
    public final List<CastDeviceListener> listeners = new ArrayList<>();

    private DownloadManager() {}

    /** Tells every listener, on the main thread, that devices were found (kind 0) or went away (kind 1). */
    public void notifyDevices(java.util.Collection<org.fourthline.cling.model.meta.Device<?, ?, ?>> devices, int kind) {
        List<CastDeviceListener> copy;
        synchronized (listenerLock) {
            // Copying under the lock lets listeners register or unregister while callbacks are
            // pending, with no ConcurrentModificationException. A listener removed after the copy
            // still gets this round.
            copy = new ArrayList<>(listeners);
        }
        for (CastDeviceListener listener : copy) {
            // Each listener gets its own post, and all posts share the same devices collection.
            mainHandler.post(new DownloadTaskRunnable(devices, listener, kind));
        }
    }
}
