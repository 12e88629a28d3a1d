/*
 * A coroutine that records the thread it blocks and an event loop. On completion from any other
 * thread it calls LockSupport.unpark on the recorded thread, so a park there returns. Completing
 * on the recorded thread itself unparks nothing.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

public final class BlockingCoroutine<T> extends AbstractCoroutine<T> {
    public final EventLoop eventLoop;
    public final Thread blockedThread;

    public BlockingCoroutine(CoroutineContext coroutineContext, Thread blockedThread, EventLoop eventLoop) {
        super(coroutineContext, true, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    public final void afterCompletion(Object obj) {
        if (!Intrinsics.areEqual(Thread.currentThread(), this.blockedThread)) {
            LockSupport.unpark(this.blockedThread);
        }
    }
}
