package unnamed;

@CoroutineDebugInfo(c = "com.obvador.framework.base.BasePlayerFragment$deDuctCoin$1", f = "BasePlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class DeductCoinContinuation extends SuspendBlock implements TwoArgFunction {
        public final BasePlayerFragment<FragmentBinding> view;
        public final NoArgFunction<UnitValue> onComplete;

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
            CommonUtils.throwOnFailure(obj);
            ApiClient apiClient = ApiClient.instance;
            BasePlayerFragment<FragmentBinding> fragment = view;
            DeductCoinCallback callback = new DeductCoinCallback(fragment, this.onComplete);
            AppRsaService rsaService = ApiClient.rsaService;
            AppState appState = AppState.instance;
            ApiObservable<BaseEntity<VipEventEntity>> request = rsaService.postVipEvent("100", AppState.uid);
            KotlinIntrinsics.checkNotNullValue(request, "mAppRsaService.postVipEv\u2026(\"100\", AppData.getUid())");
            RequestHelper.subscribe(fragment, request, callback);
            return UnitValue.INSTANCE;
        }

        public DeductCoinContinuation(BasePlayerFragment<FragmentBinding> fragment, NoArgFunction<UnitValue> onComplete, CoroutineContinuation<? super DeductCoinContinuation> continuation) {
            super(2, (CoroutineContinuation) continuation);
            this.view = fragment;
            this.onComplete = onComplete;
        }

        @Override
        public final CoroutineContinuation<UnitValue> create(Object obj, CoroutineContinuation<?> continuation) {
            return (CoroutineContinuation<UnitValue>) (CoroutineContinuation) new DeductCoinContinuation(this.view, this.onComplete, (CoroutineContinuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            DeductCoinContinuation continuation = (DeductCoinContinuation) (Object) create(obj, (CoroutineContinuation) obj2);
            UnitValue unit = UnitValue.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
        }
    }
