/*
 * Coroutine body (a Kotlin SuspendLambda of arity two) that shows a short "have refreshed" toast
 * and schedules a RestartMainActivityTask to run 1200 ms later on a new java.util.Timer. create
 * makes a fresh instance holding the same fragment. invoke runs that new instance's body directly
 * with Unit. The body never suspends, so one call runs it to the end.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.obvador.framework.fragment.MovieRecommendFragment$checkNeedSourceRefresh$1",
        f = "MovieRecommendFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckSourceRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MovieRecommendFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result being resumed with is a failure, before the toast or the timer.
        kotlin.ResultKt.throwOnFailure(result);

        FrameworkData.showShortResourceToast(R.string.have_refreshed);
        // Each run creates its own Timer, and the task runs on that timer's background thread
        // rather than the caller's thread.
        Timer timer = new Timer();
        TimerTask task = new RestartMainActivityTask(this.fragment);
        timer.schedule(task, 1200L);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Continuation<Unit> created = (Continuation<Unit>) (Continuation) new CheckSourceRefreshContinuation(fragment, continuation);
        return created;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke works on a new continuation from create, so runs share no state beyond the
        // fragment.
        CheckSourceRefreshContinuation continuation = (CheckSourceRefreshContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public CheckSourceRefreshContinuation(MovieRecommendFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
}
