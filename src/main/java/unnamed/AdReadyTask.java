/*
 * A Kotlin suspend lambda whose create makes a new task for each launch and whose invoke runs that
 * copy at once, returning whatever the body returns. The body rethrows a failed result, then logs
 * one debug line and returns Unit; it never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Runs once the first ad of the run is ready (launched by AdEventCallback.onAdReady after the
 * AD_READY event is sent); it only logs that the ads are ready.
 */
public final class AdReadyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public AdReadyTask(Continuation<?> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdReadyTask(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs synchronously on the caller's thread, on the copy that create returns.
        return ((AdReadyTask) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Timber.d("ads ready");
        return Unit.INSTANCE;
    }
}
