/*
 * A lazily created singleton. ensureManager creates the SettingManager, on which a caller may
 * register an InitStatusCallback. startInitialization then hands a ready status either to that
 * callback or straight to finishInitialization, which records the status and releases the queued
 * listeners. lock guards the status, the flags and the listener list.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's start-up core (MobileAds.initialize's internals, no ads served):
 * started once; listeners queued while it runs are told when it ends.
 */
public final class MobileAdsCore {
    private static MobileAdsCore instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<AdsInitListener> listeners = new ArrayList<>();
    public SettingManager manager;
    public final Object requestConfiguration = new Object();
    private Status status = new Status(false);

    /**
     * Synchronized on the class, so two threads asking at once still get one shared instance.
     */
    public static synchronized MobileAdsCore getInstance() {
        if (instance == null) {
            instance = new MobileAdsCore();
        }
        return instance;
    }

    public Status getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    /** The plain start has nothing to set up: it ends at once. */
    public void startInitialization(Context context) {
        // With no manager, or no registered listener, the start finishes on the spot; when a
        // listener is registered, finishing is left to that callback.
        InitStatusCallback callback = manager != null ? manager.listener : null;
        if (callback != null) {
            callback.onInitialized(new Status(true));
        } else {
            finishInitialization(new Status(true));
        }
    }

    void finishInitialization(Status result) {
        List<AdsInitListener> waiting;
        synchronized (lock) {
            status = result;
            initializing = false;
            initialized = true;
            // The list is copied and cleared under the lock, and the listeners run after the lock
            // is released, so their code never holds it. A listener added during the callbacks
            // lands in the emptied list, not in this round.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (AdsInitListener listener : waiting) {
            listener.onComplete(result);
        }
    }

    /** Start-up status: whether the SDK is ready. */
    public static final class Status {
        public final boolean ready;

        public Status(boolean ready) {
            this.ready = ready;
        }
    }

    /** The SDK's settings manager: holds the start-up listener and the adapter creator. */
    public static final class SettingManager {
        InitStatusCallback listener;
        AdapterCreator adapterCreator;

        /**
         * A second registration replaces the first; only one start-up listener is held.
         */
        public void registerListener(InitStatusCallback listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            this.adapterCreator = creator;
        }
    }
}
