/*
 * Stores an owner and three arguments as untyped Objects and casts them only in run. A caller must
 * therefore pass the types that match taskType, or run throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

/* Runnable that runs one of two deferred dispatches, chosen by taskType. */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final int taskType;

    public DeferredTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskType = i;
        this.owner = obj;
        this.argument1 = obj2;
        this.argument2 = obj3;
        this.argument3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            // Type 0: owner must be a DispatcherHolder, and the three arguments go as Event,
            // Request and Extras to the static EventDispatcher.dispatch.
            case 0:
                EventDispatcher eventDispatcher = ((DispatcherHolder) owner).dispatcher;
                EventDispatcher.dispatch((Event) argument1, (Request) argument2, (Extras) argument3);
                break;
            // Any other taskType takes this path. owner must be a MetricsLoggerWrapper whose
            // logger's store is a SessionStoreImpl, argument2 a RequestParams and argument3 a
            // ResultCallback.
            default:
                Pair pair = (Pair) argument1;
                SessionStore sessionStore = ((MetricsLoggerWrapper) owner).metricsLogger.store;
                // pair.first must be a non-null Integer; unboxing null throws
                // NullPointerException.
                int index = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                RequestParams requestParams = (RequestParams) argument2;
                ResultCallback metricsCallback = (ResultCallback) argument3;
                SessionStoreImpl sessionStoreImpl = (SessionStoreImpl) sessionStore;
                // The session is found or created from the index and period id, then a
                // SessionEvent carrying the request and callback is dispatched with code 1002.
                Session session = sessionStoreImpl.getOrCreateSession(index, periodId);
                sessionStoreImpl.dispatch(session, 1002, new SessionEvent(session, requestParams, metricsCallback));
                break;
        }
    }
}
