/*
 * Flow body that finishes at once without emitting anything. invoke builds a fresh instance for
 * each call and runs its body synchronously, and the body only rethrows a failed result before
 * returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "com.movieapi.help.WebCache$catalog$1", f = "WebCache.kt", l = {}, m = "invokeSuspend")
public final class CatalogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CatalogCoroutine(Continuation<? super CatalogCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A result carrying a failure is rethrown here; otherwise the body ends immediately.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    // The value argument is dropped, since the body captures nothing.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CatalogCoroutine((Continuation) completion);
    }

    // The collector is ignored. Returning Unit rather than COROUTINE_SUSPENDED tells the caller
    // that the body has already completed.
    @Override
    public final Object invoke(Object collector, Object continuation) {
        CatalogCoroutine coroutine = new CatalogCoroutine((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
