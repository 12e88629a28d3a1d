package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.DisposableHandle;

/**
 * Subscribes to the source when run, passes results to the downstream observer and holds the
 * upstream handle as its own atomic value.
 */
public final class SubscribeRunnable<T> extends AtomicReference<DisposableHandle> implements ResultObserver<T>, DisposableHandle, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;

    public final ResultObserver<? super T> actual;
    public final ResultSource source;
    public final TaskHandle task;

    public SubscribeRunnable(ResultObserver<? super T> actual, ResultSource source) {
        this.actual = actual;
        this.source = source;
        this.task = new TaskHandle();
    }

    /**
     * Disposes the upstream handle first, then the task handle.
     */
    @Override
    public final void dispose() {
        DisposalHelper.dispose(this);
        DisposalHelper.dispose(task);
    }

    @Override
    public final void onSuccess(T value) {
        actual.onSuccess(value);
    }

    @Override
    public final void onSubscribe(DisposableHandle d) {
        // Stores the upstream handle only once, through DisposalHelper.setOnce.
        DisposalHelper.setOnce(this, d);
    }

    @Override
    public final void onError(Throwable t) {
        actual.onError(t);
    }

    @Override
    public final void run() {
        // Subscription happens on whatever thread runs this, so the run thread decides where the
        // source starts.
        source.subscribe(this);
    }
}
