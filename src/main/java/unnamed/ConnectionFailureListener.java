/*
 * Turns a service connection failure into a failed future, so anything waiting on that future
 * receives the error.
 */
package unnamed;

public final class ConnectionFailureListener implements ServiceClient.ConnectionListener {
    public final SettableListenableFuture future;
    public final ConnectionHolder holder;

    public ConnectionFailureListener(ConnectionHolder connectionHolder, SettableListenableFuture settableListenableFuture) {
        this.holder = connectionHolder;
        this.future = settableListenableFuture;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Synchronizing on the holder's lock orders this write with other code that locks the same
        // object. The ConnectionResult is not inspected.
        synchronized (holder.lock) {
            this.future.setException(new RuntimeException("Connection failed."));
        }
    }
}
