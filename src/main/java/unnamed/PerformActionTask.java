/*
 * A service task that, when run, asks the client's remote service to perform an action with the
 * stored bundle, the callback and the inherited completionSource. Cancelling reports a null result
 * to the callback.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class PerformActionTask extends ServiceTask {
    public final RemoteServiceClient service;
    public final ActionCallback callback;
    public final Bundle extras;

    public PerformActionTask(RemoteServiceClient serviceClient, Bundle bundle, ActionCallback actionCallback) {
        super(serviceClient, true);
        this.service = serviceClient;
        this.extras = bundle;
        this.callback = actionCallback;
    }

    @Override
    public final void execute() {
        // Throws NullPointerException if remoteService is null.
        Objects.requireNonNull(this.service.remoteService, "null reference").performAction(this.extras, this.callback, completionSource);
    }

    @Override
    public final void cancel() {
        this.callback.onActionResult(null);
    }
}
