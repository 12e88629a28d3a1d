/*
 * Wraps a Runnable as a Guava AbstractFuture that can also be run directly. A RuntimeException or
 * Error from the task is recorded as the future's failure and also rethrown to the caller of run.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.Objects;

public final class RunnableTask extends AbstractFuture implements Runnable {
    public final Runnable task;

    @Override
    public final String pendingToString() {
        // Guava uses this text in the future's toString while it is still pending, so the wrapped
        // task shows up in debug output.
        return "task=[" + task.toString() + "]";
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (RuntimeException | Error e) {
            setException(e);
            // Rethrowing after setException lets the thread running the task see the failure as
            // well as any future listeners.
            throw e;
        }
    }

    public RunnableTask(Runnable task) {
        // Rejects a null task at construction, so run and pendingToString can dereference it
        // without checks.
        Objects.requireNonNull(task);
        this.task = task;
    }
}
