package com.obvador.framework.activity;

import com.obvador.framework.widget.gift.AppSignPopup;
import com.lxj.xpopup.core.BasePopupView;

import unnamed.ContextHelper;
import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.CoroutineSuspended;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.PopupInfo;
import unnamed.SuspendLambda;
import unnamed.Unit;

/* compiled from: MainActivity.kt */
@DebugMetadata(c = "com.obvador.framework.activity.MainActivity$showTodaySign$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowTodaySignCoroutine extends SuspendLambda implements Function2 {
    public final MainActivity activity;

    // Arity 2 matches the scope and continuation arguments passed through invoke.
    public ShowTodaySignCoroutine(MainActivity mainActivity, Continuation<? super ShowTodaySignCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new ShowTodaySignCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowTodaySignCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Runs without suspending: it builds and shows the sign-in popup in one step.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        ContextHelper.throwOnFailure(obj);
        // Popup options are set on this info object and attached before H() shows it.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.m = true;
        popupInfo.l = true;
        popupInfo.a = false;
        popupInfo.k = true;
        // Signing any day hands off to TodaySignCallback, which opens CommonFragmentActivity.
        BasePopupView popupView = new AppSignPopup(this.activity, new TodaySignCallback(this.activity));
        popupView.a_4 = popupInfo;
        popupView.H();
        return Unit.INSTANCE;
    }
}
