/*
 * Names each new worker thread from a fixed prefix and a counter held in the shared
 * ConsentWorkerState, and stores a weak reference to the thread it made last in that same state.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

public final class ConsentThreadFactory implements ThreadFactory {
    public final ConsentWorkerState owner;

    @Override
    public final Thread newThread(Runnable task) {
        ConsentWorkerState owner = this.owner;
        String name = "Google consent worker #";
        int count = owner.threadCounter.getAndIncrement();

        String str2 = HashCodeUtil.join(name, count);
        Thread thread = new Thread(task, str2);
        // Only the newest thread is remembered, and the weak reference does not keep it alive.
        owner.workerThread = new WeakReference<>(thread);
        return thread;
    }

    public ConsentThreadFactory(ConsentWorkerState sharedConsentState) {
        this.owner = sharedConsentState;
    }
}
