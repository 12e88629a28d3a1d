/*
 * Removes its key from PendingRegistry.pending and then sets completed, so a reader that sees
 * completed as true also finds the key gone. Success and failure are handled alike.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingCompletionCallback implements OutcomeCallback {
    public final String key;
    public final AtomicBoolean completed;

    public PendingCompletionCallback(String key, AtomicBoolean completed) {
        this.key = key;
        this.completed = completed;
    }

    @Override
    public final void onResult(Object o) {
        Throwable throwable = (Throwable) o;
        PendingRegistry.pending.remove(this.key);
        this.completed.set(true);
    }
}
