/*
 * Coroutine body that builds and shows a popup listing the search activity's matched items.
 * invokeSuspend copies at most the first 50 entries of matchedItems and titles the popup from
 * three string resources joined together. Selections in the popup go to SmallVideoClickListener.
 * It never suspends: invoke builds a fresh instance through create and runs invokeSuspend at once,
 * returning Unit.
 */
package com.obvador.framework.activity;

import com.obvador.framework.R;
import com.obvador.framework.widget.VideoSearchPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

import unnamed.ContextHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.Unit;

@DebugMetadata(c = "com.obvador.framework.activity.SearchActivity$showSmallVideoDialog$1", f = "SearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SmallVideoDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        // The popup shows at most the first 50 matches
        ArrayList arrayList = new ArrayList();
        // Example: 73 matches give a 50-item list, while 50 or fewer are copied whole.
        if (this.activity.matchedItems.size() > 50) {
            for (int i = 0; i < 50; i++) {
                arrayList.add(this.activity.matchedItems.get(i));
            }
        } else {
            arrayList.addAll(this.activity.matchedItems);
        }
        PopupInfo popupOptions = new PopupInfo();
        // The popup is destroyed on dismiss, so each run builds a new one instead of reusing the
        // last.
        popupOptions.isDestroyOnDismiss = true;
        BasePopupView videoSearchPopup = new VideoSearchPopup(this.activity, this.activity.getString(R.string.quick_see) + this.activity.getString(R.string.spacer_dot) + this.activity.getString(R.string.title_search_results), arrayList, new SmallVideoClickListener(this.activity));
        // The options are attached before show() so that they apply to this display.
        videoSearchPopup.popupInfo = popupOptions;
        videoSearchPopup.show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a new instance bound to the same activity; the scope argument is not
        // kept.
        return (Continuation<Unit>) (Continuation) new SmallVideoDialogCoroutine(this.activity, (Continuation) continuation);
    }

    public SmallVideoDialogCoroutine(SearchActivity activity, Continuation<? super SmallVideoDialogCoroutine> continuation) {
        // The arity of 2 matches the two-argument invoke of Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((SmallVideoDialogCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) ((Continuation) obj2))).invokeSuspend(unit);
        return unit;
    }
}
