/*
 * Links the thread that constructs it to a parent job. invoke, given a cause, interrupts that
 * thread at most once, and complete ends the link by disposing the stored handle. Both race
 * through one atomic int: 0 open, 1 completed, 2 interrupting and 3 interrupted, and any other
 * value throws IllegalStateException. Construct it on the thread that may be interrupted, because
 * the constructor captures the current thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class CancellableThread implements Function1 {
    public final Job parent;
    public final Thread thread;
    public DisposableHandle disposable;
    private volatile int _state;

    public CancellableThread(Job parentJob) {
        this.parent = parentJob;
        this.thread = Thread.currentThread();
    }

    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableThread.class, "_state");

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = stateUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i == 0) {
                // A failed swap means complete won the race or the state moved, so the state is
                // read again.
                if (!atomicIntegerFieldUpdater.compareAndSet(this, i, 2)) {
                    continue;
                }
                this.thread.interrupt();
                // Writing 3 releases complete, which keeps looping while the state is 2.
                atomicIntegerFieldUpdater.set(this, 3);
            } else if (i != 1 && i != 2 && i != 3) {
                illegalState(i);
                throw null;
            }
            return Unit.INSTANCE;
        }
    }

    public final void complete() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = stateUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                // In state 2 this keeps looping until invoke writes 3, so the interrupt cannot
                // arrive after complete returns.
                if (i != 2) {
                    if (i == 3) {
                        // Clears the current thread's interrupt flag, which invoke set if complete
                        // runs on the captured thread.
                        Thread.interrupted();
                        return;
                    } else {
                        illegalState(i);
                        throw null;
                    }
                }
            } else if (atomicIntegerFieldUpdater.compareAndSet(this, i, 1)) {
                DisposableHandle handle = this.disposable;
                if (handle != null) {
                    handle.dispose();
                }
                return;
            }
        }
    }

    public final Void illegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }
}
