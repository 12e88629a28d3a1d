/*
 * Coroutine body that reads the stored refer count and posts a UI update to the main thread.
 * create builds a fresh copy for each start and invoke runs that copy at once. invokeSuspend never
 * suspends, so it returns Unit directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows the referral progress of the profile tab: the stored refer count (my_refer_count, set by loadReferData) out of the 5 that grant refer VIP. */
public final class LoadReferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;

    public LoadReferCoroutine(MineFragment fragment, Continuation<? super LoadReferCoroutine> step) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) step);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new LoadReferCoroutine(this.fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((LoadReferCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        final int count = KeyValueStore.getIntValue("my_refer_count", 0);
        final MineFragment target = this.fragment;
        // The views are updated from a post to the main looper, so the read above can run on any
        // thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            // The fragment's view may be gone by the time the post runs; nothing is updated then.
            if (target.getView() == null) {
                return;
            }
            com.obvador.framework.databinding.FragmentMineBinding binding = (com.obvador.framework.databinding.FragmentMineBinding) target.getBinding();
            binding.progressInv.setMax(5);
            // Counts above 5 are capped: a stored 7 shows a full bar and 5/5.
            binding.progressInv.setProgress(Math.min(count, 5));
            binding.invTitle.setText(Math.min(count, 5) + "/5");
        });
        return Unit.INSTANCE;
    }
}
