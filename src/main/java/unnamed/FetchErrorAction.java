/*
 * Catch step of the small-video fetch flow: invoke makes a copy of the lambda holding the thrown
 * error and runs it at once. The step logs the error and clears loading, then on the view's thread
 * stops the refresh spinner and marks the load-more as failed. It shows the error layout only when
 * no item is listed, so earlier pages stay visible.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;

/**
 * catch step of SmallVideoListFragment.fetch: a failed page ends the loading state; the views are
 * updated on the main thread since the flow runs on the IO dispatcher.
 */
public final class FetchErrorAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SmallVideoListFragment fragment;
    public Object error;

    public FetchErrorAction(SmallVideoListFragment fragment, Continuation<? super FetchErrorAction> continuation) {
        super(3, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // A fresh instance per failure keeps each error apart from other runs of the same lambda.
        FetchErrorAction action = new FetchErrorAction(this.fragment, (Continuation) continuation);
        action.error = throwable;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Timber.e((Throwable) this.error);
        final SmallVideoListFragment f = this.fragment;
        // loading is cleared before the post, so FetchStartAction's completion handler, which acts
        // only while loading is set, skips finishPage for a failed page.
        f.loading = false;
        if (f.getView() != null) {
            f.getView().post(() -> {
                // The view can be destroyed between the post and the run, so it is checked again.
                if (f.getView() == null) {
                    return;
                }
                f.getBinding().refreshLayout.setRefreshing(false);
                f.adapter.getLoadMoreHelper().loadMoreFail();
                if (f.adapter.getData().isEmpty()) {
                    f.statusLayoutManager.showErrorLayout();
                }
            });
        }
        return Unit.INSTANCE;
    }
}
