/*
 * Coroutine body that opens a popup listing up to 50 search results from the activity's resultMap.
 * It copies the map's values into a list in iteration order and keeps only the first 50 when there
 * are more. The popup title is the source name AppState returns for 100L, then a spacer and the
 * search-results string. A VideoSelectedCallback opens the detail page for a picked video. The
 * body runs once with Unit through create and invoke.
 */
package com.obvador.framework.activity;

import com.obvador.framework.R;
import com.obvador.framework.widget.VideoSearchPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppState;
import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/* compiled from: SearchActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$showDuoDuoVideoDialog$1", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowDuoDuoDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;

    public ShowDuoDuoDialogCoroutine(SearchActivity searchActivity, Continuation<? super ShowDuoDuoDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = searchActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDuoDuoDialogCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowDuoDuoDialogCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Only the map's values are used and its keys are dropped; the order is whatever the map's
        // entry set yields.
        for (Map.Entry entry : this.activity.resultMap.entrySet()) {
            arrayList.add(entry.getValue());
        }
        // Example: with 73 values, indices 0 to 49 are kept; with exactly 50 or fewer, all are
        // copied.
        if (arrayList.size() > 50) {
            for (int i = 0; i < 50; i++) {
                arrayList2.add(arrayList.get(i));
            }
        } else {
            arrayList2.addAll(arrayList);
        }
        PopupInfo popupInfo = new PopupInfo();
        // The popup view is destroyed when dismissed, so each run builds a new one.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = new VideoSearchPopup(this.activity, AppState.instance.getSourceName(100L) + this.activity.getString(R.string.spacer_dot) + this.activity.getString(R.string.title_search_results), arrayList2, new VideoSelectedCallback(this.activity));
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
