/*
 * Immutable builder over chained futures. Each step (transform, then, catching, catchError,
 * withTimeout) passes the current previous future through FutureUtils and returns a new
 * FutureChain, copying the other fields unchanged. start turns the chain into a ChainNode,
 * registers it with the context's registry, adds a success listener on future, and adds a failure
 * callback on the node, both on DirectExecutor.DIRECT. The node's id is key, or the value's
 * getKey() when key is null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureChain {
    public final ChainContext context;
    public final Object value;
    public final String key;
    public final PendingResult future;
    public final List listeners;
    public final PendingResult previous;

    public final ChainNode start() {
        Object value = this.value;
        String id = this.key;
        if(id == null) {
            // With no key, the context must be a KeyedContext and the value a KeySource. Otherwise
            // these casts throw ClassCastException.
            Objects.requireNonNull((KeyedContext) this.context);
            id = ((KeySource) value).getKey();
        }
        PendingResult future = this.previous;

        // The node wraps previous, the end of the transform chain, not the source future.
        ChainNode node = new ChainNode(value, id, future);
        this.context.registry.register(node);

        PendingResult source = this.future;
        ChainCallback successHandler = new ChainCallback(this, node, 3);
        Executor executor = DirectExecutor.DIRECT;

        source.addListener(successHandler, executor);
        ChainFailureHandler failureHandler = new ChainFailureHandler(this, node, 6, null);
        FutureUtils.addCallback(node, failureHandler, executor);

        return node;
    }

    public final FutureChain withTimeout(long time) {
        // The time is always in seconds. For example, withTimeout(5) limits the previous future to
        // 5 seconds, timed on the context's scheduler.
        TimeUnit TIME_UNIT = TimeUnit.SECONDS;
        ChainContext context = this.context;
        ScheduledExecutorService scheduler = context.scheduler;

        PendingResult timeout = FutureUtils.withTimeout(this.previous, time, TIME_UNIT, scheduler);

        return new FutureChain(this.context, this.value, this.key, this.future, this.listeners, timeout);
    }

    public final FutureChain withValue(Object value) {
        // withValue calls start, so every call registers another node with the registry.
        return this.context.wrap(value, this.start());
    }

    public final FutureChain then(PendingResult other) {
        // Chains other through ChainFlatten on the direct executor, not the context executor that
        // transform uses.
        return this.transformOn(new ChainFlatten(other, 1), DirectExecutor.DIRECT);
    }

    public final FutureChain transform(Function func) {
        // Runs the function on the context's executor.
        return this.transformOn(func, this.context.executor);
    }

    public final FutureChain transformOn(Function func, Executor executor) {
        ChainContext context = this.context;
        Object value = this.value;
        String key = this.key;
        PendingResult future = this.future;
        PendingResult previous = this.previous;

        PendingResult transform = FutureUtils.transform(previous, func, executor);
        // Only previous changes, so every chain built from this one shares the same listeners list
        // object.
        return new FutureChain(context, value, key, future, listeners, transform);
    }

    public final FutureChain catchError(FailureHandler handler) {
        return this.transform(new ChainErrorHandler(handler, 3));
    }

    public final FutureChain catching(Class type, Function mapper) {
        ChainContext ctx = this.context;
        Executor executor = ctx.executor;

        PendingResult mapped = FutureUtils.catching(this.previous, type, mapper, executor);
        return new FutureChain(this.context, this.value, this.key, this.future, this.listeners, mapped);
    }

    /**
     * A null key makes start take the id from the value's getKey().
     */
    public FutureChain(ChainContext context, Object value, PendingResult future, List listeners, PendingResult previous) {
        this(context, value, null, future, listeners, previous);
    }

    public FutureChain(ChainContext context, Object value, String key, PendingResult future, List listeners, PendingResult previous) {
        this.context = context;
        this.value = value;
        this.key = key;
        this.future = future;
        this.listeners = listeners;
        this.previous = previous;
    }
}
