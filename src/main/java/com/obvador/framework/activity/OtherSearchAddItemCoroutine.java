/*
 * Coroutine body that appends one captured video to the other-source search activity's item
 * adapter. create copies the activity and video into a fresh instance, invoke runs that instance's
 * invokeSuspend with Unit, and the body finishes without suspending.
 */
package com.obvador.framework.activity;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: OtherSourceSearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.OtherSourceSearchActivity$searchData$1$1$3$2", f = "OtherSourceSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class OtherSearchAddItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity whose adapter receives the video; its adapter is read when the body runs, not
    // when this instance is built.
    public final OtherSourceSearchActivity activity;
    public final Video video;

    public OtherSearchAddItemCoroutine(OtherSourceSearchActivity otherSourceSearchActivity, Video video2, Continuation<? super OtherSearchAddItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = otherSourceSearchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherSearchAddItemCoroutine(this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OtherSearchAddItemCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, so a failed resumption never reaches
        // the adapter.
        kotlin.ResultKt.throwOnFailure(obj);
        ItemAdapter commonAdapter = this.activity.commonAdapter;
        // The adapter is assigned after construction. If it is still null, the body throws an
        // uninitialized-property exception naming mCommonAdapter and adds nothing.
        if (commonAdapter != null) {
            commonAdapter.addItem(this.video);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCommonAdapter");
        throw null;
    }
}
