/*
 * Coroutine body that shows the daily sign-in popup over the main activity. It builds the popup
 * options, constructs an AppSignPopup with a TodaySignCallback for the same activity and shows it.
 * The callback opens CommonFragmentActivity when a day is signed. create and invoke rebuild the
 * instance and run the body once with Unit.
 */
package com.obvador.framework.activity;

import com.obvador.framework.widget.gift.AppSignPopup;
import com.lxj.xpopup.core.BasePopupView;

import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/* compiled from: MainActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.MainActivity$showTodaySign$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowTodaySignCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowTodaySignCoroutine(MainActivity mainActivity, Continuation<? super ShowTodaySignCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowTodaySignCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowTodaySignCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PopupInfo popupInfo = new PopupInfo();
        // The popup has a blurred background, is destroyed on dismiss, ignores back presses and
        // uses large mode, so pressing back leaves it open.
        popupInfo.hasBlurBg = true;
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.largeMode = true;
        // The callback holds the same MainActivity, which it later uses as the launch context.
        BasePopupView popupView = new AppSignPopup(this.activity, new TodaySignCallback(this.activity));
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
