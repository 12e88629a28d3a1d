/*
 * Each run keeps the listener's cached isConnected value, overwrites the flag with a fresh
 * checkConnected result and compares the two. An unchanged state does nothing further; a change is
 * logged when debug logging is enabled and posted to the main thread.
 */
package unnamed;

import android.util.Log;

/** Updates the current connection state and posts a change event when it changed. */
public final class ConnectivityChangeTask implements Runnable {
    public final ConnectivityMonitor.Listener connectivityMonitor;

    public ConnectivityChangeTask(ConnectivityMonitor.Listener listener) {
        connectivityMonitor = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isConnected = connectivityMonitor.isConnected;
        connectivityMonitor.isConnected = connectivityMonitor.checkConnected();
        if (isConnected != connectivityMonitor.isConnected) {
            if (Log.isLoggable("ConnectivityMonitor", 3)) {
                Log.d("ConnectivityMonitor", new StringBuilder("connectivity changed, isConnected: ").append(connectivityMonitor.isConnected).toString());
            }
            ConnectivityMonitor.Listener listener = connectivityMonitor;
            // The event captures the value just read, so a later run that flips the flag again
            // does not alter this event.
            final ConnectivityEvent connectivityEvent = new ConnectivityEvent(listener, listener.isConnected);
            MainThread.post(connectivityEvent);
        }
    }
}
