/*
 * Coroutine body that appends one captured video to the end of the search activity's result
 * adapter through addData. create copies the activity and video into a new instance, invoke runs
 * it once with Unit, and the body never suspends.
 */
package com.obvador.framework.activity;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.ResultAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: SearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$searchData$1$1$3$4", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchAppendItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // mCommonAdapter is read from this activity at run time, so the adapter that exists when the
    // body runs is the one that gets the video.
    public final SearchActivity activity;
    public final Video video;

    public SearchAppendItemCoroutine(SearchActivity searchActivity, Video video2, Continuation<? super SearchAppendItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = searchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchAppendItemCoroutine(this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchAppendItemCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ResultAdapter commonAdapter = this.activity.mCommonAdapter;
        // A null adapter means it was never assigned. The body then throws an
        // uninitialized-property exception and adds nothing.
        if (commonAdapter != null) {
            commonAdapter.addData(this.video);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
        throw null;
    }
}
