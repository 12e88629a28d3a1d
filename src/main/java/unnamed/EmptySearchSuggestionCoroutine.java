/*
 * Suspend lambda taking two arguments that finishes at once with Unit: create builds a new
 * instance per call, invoke runs it, and invokeSuspend only rethrows a failed incoming result.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Suspend block for search suggestions; it returns the unit value right away without suspending or
 * producing any suggestions.
 */
@DebugMetadata(c = "com.movieapi.VideoSource$Source$searchSuggestion$1", f = "VideoSource.kt", l = {}, m = "invokeSuspend")
public final class EmptySearchSuggestionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptySearchSuggestionCoroutine(Continuation<? super EmptySearchSuggestionCoroutine> continuation) {
        // Arity 2 matches the two arguments invoke receives.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not kept; each call gets a fresh instance bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new EmptySearchSuggestionCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before the body runs.
        return ((EmptySearchSuggestionCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception.
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so callers always get Unit directly and never the suspended
        // marker.
        return Unit.INSTANCE;
    }
}
