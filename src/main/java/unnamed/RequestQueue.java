/*
 * Keeps pending requests and starts at most one at a time. drainQueue takes requests from the
 * front under the queue's lock and drops any with no key or whose key has reached the throttle's
 * maximum count. The first request that passes becomes a QueueTask, whose transformed future
 * reports to a TaskCallback on the request's executor. While activeTask is set, draining does
 * nothing.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RequestQueue {

    public final Throttle throttle;
    public final TaskRunner runner;
    public int slots = 1;
    public final ArrayDeque pending;
    public QueueTask activeTask;

    public RequestQueue(Throttle throttle, QueueNotifier notifier, TaskRunner runner) {
        this.throttle = throttle;
        this.runner = runner;
        pending = new ArrayDeque();
        notifier.listener = new IndexedCallback(this, 11);
    }

    public final void drainQueue() {
        synchronized (this) {
            // With the flag on and queueing disallowed by the config, all pending requests are
            // discarded, not kept for later.
            if (((Boolean) FlagsHolder.instance.flagReader.get(AppOpenFlags.REQUEST_QUEUE_FLAG)) && !((ConfigStore) SdkRegistry.instance.configHolder.get()).getConfig().queueAllowed) {
                pending.clear();
                return;
            }
            if (activeTask != null) {
                return;
            }
            while (!pending.isEmpty()) {
                QueuedRequest request = (QueuedRequest) pending.pollFirst();
                if (request != null) {
                    if (request.getKey() == null) {
                        continue;
                    }
                    RequestKey key = request.getKey();
                    RequestThrottle requestThrottle = (RequestThrottle) throttle;
                    boolean allowed;
                    // The counter is read under the throttle's own lock. A key with no counter
                    // passes, and with maxCount 3 a count of 3 is rejected.
                    synchronized (requestThrottle) {
                        RequestCounter counter = (RequestCounter) requestThrottle.counters.get(key);
                        // keys that reached their limit are skipped
                        allowed = counter == null || counter.getCount() < requestThrottle.config.maxCount;
                    }
                    // Rejected requests have already been polled, so they are dropped.
                    if (!allowed) {
                        continue;
                    }
                }
                QueueTask task = new QueueTask(throttle, runner, request);
                // Set before returning, so later drains stop at the activeTask check.
                activeTask = task;
                TaskCallback callback = new TaskCallback(this, request);
                synchronized (task) {
                    FutureUtils.addCallback(FutureUtils.transform(task.future, ResponseTransform.INSTANCE, request.getExecutor()), callback, request.getExecutor());
                }
                return;
            }
        }
    }
}
