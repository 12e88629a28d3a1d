/*
 * Coroutine body that places one captured video into the search activity's result adapter at a
 * shared insertion position. The position lives in an IntRef that several instances can share, so
 * successive runs insert one after another. create passes the same IntRef to the new instance, and
 * invoke runs that copy once with Unit, without suspending.
 */
package com.obvador.framework.activity;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;
import unnamed.ResultAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: SearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$searchData$1$1$3$3", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SearchInsertItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared insertion index: it grows by one after each mid-list insert and stays where it is
    // when the video is appended instead.
    public final IntRef counter;
    public final SearchActivity activity;
    public final Video video;

    public SearchInsertItemCoroutine(IntRef intRef, SearchActivity searchActivity, Video video2, Continuation<? super SearchInsertItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.counter = intRef;
        this.activity = searchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchInsertItemCoroutine(this.counter, this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchInsertItemCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The index is read once, before the adapter check, and compared against the adapter's
        // current data size.
        int i = this.counter.element;
        ResultAdapter commonAdapter = this.activity.mCommonAdapter;
        if (commonAdapter != null) {
            // Example: index 2 with 5 items inserts at position 2, pushing older items down, and
            // the index becomes 3. Index 5 with 5 items takes the append branch, and the index
            // stays 5.
            if (i < commonAdapter.getData().size()) {
                ResultAdapter commonAdapter2 = this.activity.mCommonAdapter;
                if (commonAdapter2 != null) {
                    commonAdapter2.addData(this.counter.element, this.video);
                    this.counter.element++;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
                    throw null;
                }
            } else {
                ResultAdapter commonAdapter3 = this.activity.mCommonAdapter;
                if (commonAdapter3 != null) {
                    commonAdapter3.addData(this.video);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
                    throw null;
                }
            }
            // Both branches end here. A null adapter at any of the three reads throws an
            // uninitialized-property exception instead.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
        throw null;
    }
}
