/*
 * Coroutine body that starts a device registration request and returns at once. The answer arrives
 * later in the callback: on success it launches onUserInitialized in the fragment's lifecycle
 * scope, and on failure it only logs. create and invoke build and run a fresh copy for each start,
 * and invokeSuspend never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Loads the device user of the profile tab (api/deviceRegister) and hands it to onUserInitialized (UserInitContinuation.kt). */
public final class LoadUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;

    public LoadUserCoroutine(MineFragment fragment, Continuation<? super LoadUserCoroutine> step) {
        super(2, (Continuation) step);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new LoadUserCoroutine(this.fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((LoadUserCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        final MineFragment target = this.fragment;
        ApiClient.instance.registerDevice(target, new ApiCallback<AppUser>() {
            @Override
            public java.lang.reflect.Type getType() {
                // Tells the client to parse the answer as an AppUser.
                return AppUser.class;
            }

            @Override
            public void onSuccess(AppUser user) {
                // Registration finishes outside this coroutine, so the follow-up is started as a
                // separate launch rather than awaited here.
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(target), null,
                        (scope, step) -> UserInitContinuationKt.onUserInitialized(target, user, step), 3);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed registration is only logged at debug level; no retry is made and
                // onUserInitialized is not called.
                timber.log.Timber.Forest.d("device user load failed %d %s", code, message);
            }
        });
        return Unit.INSTANCE;
    }
}
