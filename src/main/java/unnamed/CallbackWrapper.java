/*
 * Adapts a DownloadDelegate to CompletionCallback. Cancellation calls notifyCancelled with null,
 * and completion does nothing.
 */
package unnamed;

public final class CallbackWrapper implements CompletionCallback {
    public final DownloadDelegate delegate;

    public CallbackWrapper(DownloadDelegate downloadDelegate) {
        this.delegate = downloadDelegate;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onCancelled() {
        delegate.notifyCancelled(null);
    }
}
