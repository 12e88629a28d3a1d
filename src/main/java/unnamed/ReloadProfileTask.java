/*
 * Kotlin coroutine body in SuspendLambda form: create copies it onto a new continuation, invoke
 * creates and starts that copy, and invokeSuspend does the work in one step with no suspension
 * point.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Ends an avatar upload that gave no image URL: the loading dialog closes and the profile header is drawn again from the stored user. */
public final class ReloadProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment fragment;

    public ReloadProfileTask(ProfileFragment fragment, Continuation<? super ReloadProfileTask> step) {
        // Arity 2 matches Function2: a scope argument plus the continuation.
        super(2, (Continuation) step);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new ReloadProfileTask(this.fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((ReloadProfileTask) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here, before any UI work.
        kotlin.ResultKt.throwOnFailure(result);
        this.fragment.hideLoadingDialog();
        // With the fragment's view gone the header is skipped, but the loading dialog has still
        // been closed.
        if (this.fragment.getView() != null) {
            this.fragment.updateHeader();
        }
        return Unit.INSTANCE;
    }
}
