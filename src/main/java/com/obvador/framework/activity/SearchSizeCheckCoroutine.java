/*
 * Coroutine body that decides whether one more captured video may still be appended to the search
 * results. If the activity's resultMap already holds 51 or more entries it does nothing. Otherwise
 * it launches a SearchAppendItemCoroutine in the activity's lifecycle scope, carrying the same
 * activity and video. create and invoke rebuild a fresh instance and run it once with Unit.
 */
package com.obvador.framework.activity;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: SearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$searchData$1$1$3$1", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchSizeCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;
    public final Video video;

    public SearchSizeCheckCoroutine(SearchActivity searchActivity, Video video2, Continuation<? super SearchSizeCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = searchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchSizeCheckCoroutine(this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchSizeCheckCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: with 50 entries the append is launched, while with 51 the body returns at once.
        // The map itself is not changed here.
        if (this.activity.resultMap.size() >= 51) {
            return Unit.INSTANCE;
        }
        // The adapter null check happens inside the launched coroutine, not here.
        CoroutineHelper.launch(CoroutineHelper.getLifecycleScope(this.activity), null, new SearchAppendItemCoroutine(this.activity, this.video, null), 3);
        return Unit.INSTANCE;
    }
}
