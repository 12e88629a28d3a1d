/*
 * Coroutine body that prepares SmallVideoListFragment's paging state and then calls
 * SmallVideoListFragment.fetch to load a page. A refresh run resets the page counter, cache, item
 * count, item lists, adapter contents and loading flag before fetching page 1. Any other run
 * advances the page by one. It finishes in a single step without suspending and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.smallvideo.SmallMovieListFragment$getData$1", f = "SmallMovieListFragment.kt", l = {}, m = "invokeSuspend")
public final class GetDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refresh;
    public final SmallVideoListFragment fragment;

    public GetDataCoroutine(boolean z, SmallVideoListFragment smallMovieListFragment, Continuation<? super GetDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.refresh = z;
        this.fragment = smallMovieListFragment;
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same refresh flag and fragment, since a
        // suspend lambda holds its own run state.
        return (Continuation<Unit>) (Continuation) new GetDataCoroutine(this.refresh, this.fragment, (Continuation) continuation);
    }
    
    @Override
    public final Object invoke(Object obj, Object continuation) {
        GetDataCoroutine coroutine = (GetDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so this one call does all the work before Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.refresh) {
            this.fragment.page = 1;
            this.fragment.cache.clear();
            this.fragment.totalItems = 0;
            this.fragment.items.clear();
            this.fragment.adapter.setItems(new ArrayList<>());
            this.fragment.statusLayoutManager.showLoadingLayout();
            this.fragment.getBinding().refreshLayout.setRefreshing(true);
            // Cleared so that fetch does not skip this request because an earlier one is still
            // marked as running.
            this.fragment.loading = false;
        } else {
            // Load-more asks fetch for the next page; for example, page 3 becomes 4.
            this.fragment.page++;
        }
        SmallVideoListFragment smallMovieListFragment = this.fragment;
        // Scroll offsets restart from zero on both refresh and load-more.
        smallMovieListFragment.scrollDy = 0;
        smallMovieListFragment.scrollDx = 0;
        SmallVideoListFragment.fetch(smallMovieListFragment);
        return Unit.INSTANCE;
    }
}
