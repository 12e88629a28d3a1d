/*
 * A coroutine body taking two arguments: it stores the given user's id as the global AppState uid,
 * then posts a redraw of the fragment's name and coin views to the main looper. create copies the
 * captured user and fragment into a fresh instance, and invoke runs that instance's invokeSuspend
 * once. invokeSuspend returns Unit directly and never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Applies the user the server keeps for this device (MineFragment.refreshUserInfo): its id becomes the uid of later events, then the name, coin and VIP views are redrawn on the main thread. */
public final class ApplyUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserInfo user;
    public final MineFragment fragment;

    public ApplyUserCoroutine(UserInfo user, MineFragment fragment, Continuation<? super ApplyUserCoroutine> step) {
        super(2, (Continuation) step);
        this.user = user;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new ApplyUserCoroutine(this.user, this.fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((ApplyUserCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A null user or a null id leaves the previous uid in place.
        if (this.user != null && this.user.getUser_id() != null) {
            AppState.uid = this.user.getUser_id();
        }
        final MineFragment target = this.fragment;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // Skips the redraw when the fragment's view is already gone by the time the posted
            // block runs.
            if (target.getView() == null) {
                return;
            }
            target.updateNameDisplay();
            target.updateCoinCount();
        });
        return Unit.INSTANCE;
    }
}
