/*
 * Suspend lambda that, when run, posts a VIP event for the current uid and hands the reply to a
 * DeductCoinCallback bound to the same fragment and onComplete. It never suspends: the request is
 * only subscribed through RequestHelper, and the reply arrives later on the callback. create
 * copies the captured fragment and onComplete into a fresh instance, and invoke runs that copy at
 * once.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.base.BasePlayerFragment$deDuctCoin$1", f = "BasePlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class DeductCoinContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public final BasePlayerFragment<?> view;
        public final Function0<Unit> onComplete;

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value carries a failure, before any request is made.
            kotlin.ResultKt.throwOnFailure(obj);
            ApiClient apiClient = ApiClient.instance;
            BasePlayerFragment<?> fragment = view;
            DeductCoinCallback callback = new DeductCoinCallback(fragment, this.onComplete);
            RsaService rsaService = ApiClient.rsaService;
            AppState appState = AppState.instance;
            // The fixed first argument is passed on unchanged; uid is read from AppState's static
            // field.
            io.reactivex.rxjava3.core.Observable<ApiResponse<VipEventEntity>> request = rsaService.postVipEvent("100", AppState.uid);
            Intrinsics.checkNotNullExpressionValue(request, "mAppRsaService.postVipEv\u2026(\"100\", AppData.getUid())");
            RequestHelper.subscribe(fragment, request, callback);
            return Unit.INSTANCE;
        }

        public DeductCoinContinuation(BasePlayerFragment<?> fragment, Function0<Unit> onComplete, Continuation<? super DeductCoinContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.view = fragment;
            this.onComplete = onComplete;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The first argument is ignored; copies differ only in their continuation.
            return (Continuation<Unit>) (Continuation) new DeductCoinContinuation(this.view, this.onComplete, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            DeductCoinContinuation continuation = (DeductCoinContinuation) (Object) create(obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            // The result of invokeSuspend is dropped, so invoke always returns Unit.
            continuation.invokeSuspend(unit);
            return unit;
        }
    }
