package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Websites entry of the profile tab: the stored list of app_websites, shown by WebSiteDialogTask in AppWebsitePopup. */
public final class WebsiteListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String list;
    public final MineFragment fragment;
    private int label;

    public WebsiteListCoroutine(String list, MineFragment fragment, Continuation<? super WebsiteListCoroutine> step) {
        super(2, (Continuation) step);
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (new WebSiteDialogTask(list, fragment).run(this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new WebsiteListCoroutine(list, fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((WebsiteListCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }
}
