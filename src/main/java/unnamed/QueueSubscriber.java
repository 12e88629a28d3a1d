/*
 * Turns an RxJava stream into entries on a caller-supplied queue, offering each value, error and
 * completion as a NotificationLite entry for a consumer to drain. The inherited atomic reference
 * holds the upstream Disposable, which is set once on subscribe.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class QueueSubscriber<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -4875965440900746268L;
    /**
     * Marker put on the queue when disposal takes effect.
     */
    public static final Object CANCELLED = new Object();
    public final Queue<Object> queue;

    public QueueSubscriber(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public final void dispose() {
        // Only the call that actually disposes offers CANCELLED, so repeated dispose calls add the
        // marker at most once.
        if (DisposableHelper.dispose(this)) {
            this.queue.offer(CANCELLED);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onNext(T t) {
        this.queue.offer(NotificationLite.next(t));
    }

    @Override
    public final void onError(Throwable t) {
        this.queue.offer(NotificationLite.error(t));
    }

    @Override
    public final void onComplete() {
        this.queue.offer(NotificationLite.complete());
    }
}
