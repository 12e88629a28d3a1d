/*
 * A hand-written coroutine body whose invokeSuspend runs straight through without suspending:
 * favourite deletes are only started, and the screen is cleared at once without waiting for any of
 * them.
 */
package unnamed;

import com.obvador.framework.activity.MetaListActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The clean menu action of MetaListActivity: on the favourites list (listType 0) every shown
 * favourite is deleted on the backend; the backend has no delete for history, so the history list
 * is only emptied on screen. Either way the grid ends empty.
 */
public final class MenuActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MetaListActivity activity;

    public MenuActionCoroutine(MetaListActivity activity, Continuation<? super MenuActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MenuActionCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the continuation and runs it.
        return ((MenuActionCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (activity.listType == 0) {
            // Iterates a copy of the list; entries that aren't FavoriteItem are skipped.
            for (Object item : new ArrayList<Object>(activity.items)) {
                if (item instanceof FavoriteItem) {
                    FavoriteItem favorite = (FavoriteItem) item;
                    // The callback overrides nothing, so results and errors of each delete are not
                    // acted on here.
                    RxHelper.subscribe(activity, ApiClient.rsaService.deleteFav(favorite.getSource(), favorite.getObjectId()), new ApiCallback<Object>() {
                    });
                }
            }
        }
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        // Load-more is ended so the empty grid asks for no further pages.
        activity.adapter.getLoadMoreModule().loadMoreEnd(false);
        // statusLayout may be null; the grid is cleared either way.
        if (activity.statusLayout != null) {
            activity.statusLayout.showEmptyLayout();
        }
        return Unit.INSTANCE;
    }
}
