/*
 * Handles each item emitted by the small-video fetch flow: invoke makes a copy holding the item
 * and runs it. Off the main thread the copy only checks the item and the view, then posts the real
 * work. That work adds the item to items, to the adapter and to cache unless its key is already
 * cached, and shows the list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * onEach step of SmallVideoListFragment.fetch: each video of the page joins the list once (cache
 * maps a video's key to its position); the views are updated on the main thread since the flow
 * runs on the IO dispatcher.
 */
public final class FetchResultAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmallVideoListFragment fragment;
    public Object value;

    public FetchResultAction(SmallVideoListFragment fragment, Continuation<? super FetchResultAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchResultAction action = new FetchResultAction(this.fragment, (Continuation) continuation);
        action.value = obj;
        return (Continuation<Unit>) (Continuation) action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FetchResultAction) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        final Object item = this.value;
        final SmallVideoListFragment f = this.fragment;
        if (item == null || f.getView() == null) {
            return Unit.INSTANCE;
        }
        f.getView().post(() -> {
            if (f.getView() == null) {
                return;
            }
            String key = item instanceof Video ? keyOf((Video) item) : String.valueOf(item);
            // cache holds the position each key took: with totalItems at 20, a new key maps to 20
            // and totalItems becomes 21. A repeated key adds nothing, but the spinner below still
            // stops.
            if (!f.cache.containsKey(key)) {
                f.cache.put(key, f.totalItems);
                f.totalItems++;
                f.items.add(item);
                f.adapter.addData(item);
            }
            // The list shows as soon as a video is there; FetchStartAction ends the page.
            f.getBinding().refreshLayout.setRefreshing(false);
            f.statusLayoutManager.showSuccessLayout();
        });
        return Unit.INSTANCE;
    }

    private static String keyOf(Video video) {
        // Videos are keyed by source and id, and the url stands in when the id is empty: source 2,
        // an empty id and url u give "2:u". Items that are not a Video use their string form.
        return video.getSource() + ":" + (video.getId().isEmpty() ? video.getUrl() : video.getId());
    }
}
