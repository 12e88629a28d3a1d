/*
 * Runs at the start of each page request of the small-video fetch flow. It sets loading, notes the
 * item count and hooks the completion of the collecting coroutine's Job, so that finishPage then
 * ends the page on the view's thread. It works with FetchErrorAction through loading: the error
 * step clears it, and finishPage runs only while it is still set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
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
        // When the page's flow has ended (no error: the error step ends loading itself), the
        // spinners stop; a page that added nothing ends the paging.
        final SmallVideoListFragment f = this.fragment;
        // The count before this page, used later to tell whether the page added anything.
        final int before = f.totalItems;
        Job job = getContext().get(Job.Key);
        if (job != null) {
            // The handler may run on any thread, so it only posts; a null cause means the
            // coroutine ended normally, not through cancellation or failure.
            job.invokeOnCompletion(cause -> {
                if (cause == null && f.loading && f.getView() != null) {
                    f.getView().post(() -> finishPage(f, before));
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    static void finishPage(SmallVideoListFragment f, int before) {
        f.loading = false;
        if (f.getView() == null) {
            return;
        }
        f.getBinding().refreshLayout.setRefreshing(false);
        f.adapter.getLoadMoreHelper().setEnableLoadMore(true);
        // If the list grew, more may follow: with before 20 and totalItems 30, loading stays open.
        // A page that added nothing (20 against 20) ends the paging.
        if (f.totalItems > before) {
            f.adapter.getLoadMoreHelper().loadMoreComplete();
        } else {
            f.adapter.getLoadMoreHelper().loadMoreEnd();
        }
        if (f.adapter.getData().isEmpty()) {
            f.statusLayoutManager.showEmptyLayout();
        } else {
            f.statusLayoutManager.showSuccessLayout();
        }
    }
}
