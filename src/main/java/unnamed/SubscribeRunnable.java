/*
 * A Single observer that subscribes to its source only when run, so subscribing can be scheduled
 * as a task. Successes and errors go straight to the downstream observer. The object is itself the
 * atomic holder of the upstream Disposable, and task is a separate SequentialDisposable that
 * dispose also clears.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class SubscribeRunnable<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;

    public final SingleObserver<? super T> actual;
    public final SingleSource<? extends T> source;
    public final SequentialDisposable task;

    public SubscribeRunnable(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
        this.actual = actual;
        this.source = source;
        this.task = new SequentialDisposable();
    }

    @Override
    public final void dispose() {
        // Releases the upstream first and then the task, so both are freed whichever of them has
        // been set.
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(task);
    }

    @Override
    public final boolean isDisposed() {
        // Looks only at the upstream reference, not at the task.
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void onSuccess(T value) {
        actual.onSuccess(value);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Stores the upstream handle only once, through DisposableHelper.setOnce.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onError(Throwable t) {
        actual.onError(t);
    }

    @Override
    public final void run() {
        // Subscribing here makes onSubscribe run on whichever thread executes this runnable.
        source.subscribe(this);
    }
}
