/*
 * Wraps a source future and an executor as a Task of type 6; run() passes both, with
 * Sha256Helper.INSTANCE as the function, to Futures.transform and returns the resulting future.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExecutorTask implements Task {
    public final ListenableFuture future;
    public final Executor executor;

    public ExecutorTask(ListenableFuture checkpointFuture, Executor executor) {
        this.future = checkpointFuture;
        this.executor = executor;
    }

    @Override
    public final int type() {
        return 6;
    }

    @Override
    public final ListenableFuture run() {
        return Futures.transform(this.future, Sha256Helper.INSTANCE, this.executor);
    }
}
