package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/** onStart step of SmallVideoListFragment.fetch: marks the list as loading before the request runs. */
public final class FetchStartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmallVideoListFragment fragment;

    public FetchStartAction(SmallVideoListFragment fragment, Continuation<? super FetchStartAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchStartAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((FetchStartAction) (Object) create(collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.fragment.loading = true;
        Timber.d("small videos: loading page %d", this.fragment.page);
        return Unit.INSTANCE;
    }
}
