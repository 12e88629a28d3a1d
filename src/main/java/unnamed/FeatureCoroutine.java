/*
 * Empty flow body for video-detail loads. The lambda body has no suspension point, so each invoke
 * builds a new instance, runs it to the end on the caller's thread and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "com.movieapi.help.WebCache$feature$1", f = "WebCache.kt", l = {}, m = "invokeSuspend")
public final class FeatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FeatureCoroutine(Continuation<? super FeatureCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; there is no other work before returning.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    // Makes a fresh instance for the given completion and ignores the value, because nothing is
    // captured.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FeatureCoroutine((Continuation) completion);
    }

    // Ignores the collector, so the flow ends with no emissions; returning Unit marks the call as
    // completed rather than suspended.
    @Override
    public final Object invoke(Object collector, Object continuation) {
        FeatureCoroutine coroutine = new FeatureCoroutine((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
