/*
 * Routes the outcome of a continuation step into completionSource. Success, failure and
 * cancellation are written straight into the result source on the calling thread. Completion alone
 * moves onto the executor, where a DispatchRunnable with action 5 is given this forwarder and the
 * completed task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackForwarder<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CanceledListener, CompletionListener {
    public final Executor executor;
    public final ContinuationStep task;
    public final TaskResultSource completionSource;

    public ExecutorCallbackForwarder(Executor executor, ContinuationStep task, TaskResultSource completionSource) {
        this.executor = executor;
        this.task = task;
        this.completionSource = completionSource;
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onComplete(ResultTask completed) {
        // Any threading rule the executor applies holds only for this path; the other three
        // callbacks run on whichever thread calls them.
        executor.execute(new DispatchRunnable(this, completed, 5, null));
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        completionSource.setError(e);
    }
}
