/*
 * Coroutine body that replaces the other-source search results with a single captured video and
 * closes the search UI. It clears the activity's shared videoList, adds the video, shows the
 * success layout, hands the list to the adapter, stops the refresh spinner, calls finishSearch and
 * closes the search bar. create and invoke rebuild a fresh instance with the same activity and
 * video and run it once with Unit, without suspending.
 */
package com.obvador.framework.activity;

import com.obvador.framework.databinding.ActivityOtherSourceSearchBinding;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StatusLayoutManager;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.Video;

/* compiled from: OtherSourceSearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.OtherSourceSearchActivity$searchData$1$1$3$1", f = "OtherSourceSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class OtherSearchUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OtherSourceSearchActivity activity;
    public final Video video;

    public OtherSearchUpdateCoroutine(OtherSourceSearchActivity otherSourceSearchActivity, Video video2, Continuation<? super OtherSearchUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = otherSourceSearchActivity;
        this.video = video2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherSearchUpdateCoroutine(this.activity, this.video, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OtherSearchUpdateCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Clearing first means the list holds exactly this one video afterwards, whatever an
        // earlier search left in it; for example, three old entries become one.
        this.activity.videoList.clear();
        this.activity.videoList.add(this.video);
        // Each required field is null-checked only when it is first needed. The first null one
        // ends the body with an uninitialized-property exception, and the steps before it stay
        // applied.
        StatusLayoutManager statusLayoutManager = this.activity.statusLayoutManager;
        if (statusLayoutManager != null) {
            statusLayoutManager.showSuccessLayout();
            ItemAdapter commonAdapter = this.activity.commonAdapter;
            if (commonAdapter != null) {
                commonAdapter.setItems(this.activity.videoList);
                ActivityOtherSourceSearchBinding binding = this.activity.binding;
                if (binding != null) {
                    binding.refreshLayout.setRefreshing(false);
                    // finishSearch runs between stopping the refresh and closing the search bar.
                    // binding is read again afterwards, so a null there still throws after
                    // finishSearch has already run.
                    this.activity.finishSearch();
                    ActivityOtherSourceSearchBinding binding2 = this.activity.binding;
                    if (binding2 != null) {
                        binding2.searchBar.closeSearch();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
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
