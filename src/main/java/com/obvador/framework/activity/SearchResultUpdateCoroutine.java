/*
 * Coroutine body that adds one captured video to the search activity's item adapter and finalises
 * the search UI. First it may bump a shared IntRef counter, capped at 4, when the keyword is not
 * blank and equals the query. It then shows the success layout, adds the video, stops the refresh
 * spinner, ends load-more if a load-more view exists, calls finishSearch and calls p on the search
 * bar. create copies all five captured values into a new instance, and invoke runs it once with
 * Unit.
 */
package com.obvador.framework.activity;

import com.obvador.framework.databinding.ActivitySearchBinding;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.IntRef;
import unnamed.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadMoreHelper;
import unnamed.StatusLayoutManager;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: SearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$searchData$1$1$3$2", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchResultUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;
    // Shared counter: this body increments it only for a matching, non-blank keyword, and never
    // past 4.
    public final IntRef counter;
    public final String keyword;
    public final String query;
    public final Video video;

    public SearchResultUpdateCoroutine(String str, String str2, IntRef intRef, SearchActivity searchActivity, Video video2, Continuation<? super SearchResultUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.keyword = str;
        this.query = str2;
        this.counter = intRef;
        this.activity = searchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchResultUpdateCoroutine(this.keyword, this.query, this.counter, this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchResultUpdateCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A blank keyword never counts, even when the query is equally blank. The keyword must
        // contain non-whitespace text and be equal to the query.
        if (!StringsKt.isBlank(this.keyword) && Intrinsics.areEqual(this.query, this.keyword)) {
            IntRef intRef = this.counter;
            int i = intRef.element;
            // Example: a counter of 3 becomes 4, while a counter of 4 stays 4, so repeated matches
            // stop at 4.
            if (i < 4) {
                intRef.element = i + 1;
            }
        }
        // The exception messages name the properties statusLayoutManager, mCommonAdapter and
        // binding. Each is checked when first needed, so earlier steps may already have run when a
        // later check throws.
        StatusLayoutManager refreshHelper = this.activity.refreshHelper;
        if (refreshHelper != null) {
            refreshHelper.showSuccessLayout();
            ItemAdapter commonAdapter = this.activity.commonAdapter;
            if (commonAdapter != null) {
                commonAdapter.addItem(this.video);
                ActivitySearchBinding binding = this.activity.binding;
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                    ItemAdapter commonAdapter2 = this.activity.commonAdapter;
                    if (commonAdapter2 != null) {
                        com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreHelper = commonAdapter2.getLoadMoreHelper();
                        // loadMoreEnd(true) runs only when the load-more helper reports a
                        // load-more view.
                        if (loadMoreHelper.hasLoadMoreView()) {
                            loadMoreHelper.loadMoreEnd(true);
                        }
                        // finishSearch runs after the adapter update and the load-more step, and
                        // before the second binding read.
                        this.activity.finishSearch();
                        ActivitySearchBinding binding2 = this.activity.binding;
                        if (binding2 != null) {
                            binding2.searchBar.p();
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statusLayoutManager");
        throw null;
    }
}
