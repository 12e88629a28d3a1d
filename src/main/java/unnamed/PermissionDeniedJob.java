/*
 * A suspend block written as a SuspendLambda. invoke uses create to build a fresh job bound to the
 * same activity, then runs invokeSuspend once, which calls goToMain and returns Unit.
 */
package unnamed;

import com.obvador.framework.activity.WelcomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs on the welcome screen when a permission was denied: the app goes on to the main screen without it. */
public final class PermissionDeniedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final WelcomeActivity activity;

    public PermissionDeniedJob(WelcomeActivity activity, Continuation<?> step) {
        super(2, (Continuation) step);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the result passed in is a failure, so goToMain runs only on a normal
        // start.
        kotlin.ResultKt.throwOnFailure(result);
        activity.goToMain();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        // Each run gets its own instance tied to the given continuation, and the scope value is
        // not kept.
        return (Continuation<Unit>) (Continuation) new PermissionDeniedJob(activity, step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        PermissionDeniedJob job = (PermissionDeniedJob) (Object) create(scope, (Continuation) step);
        return job.invokeSuspend(Unit.INSTANCE);
    }
}
