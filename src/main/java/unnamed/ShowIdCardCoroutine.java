/*
 * Coroutine body that submits an activation code for a fragment. It shows the loading dialog,
 * makes sure the device id is resolved, and then calls activateCode with a UserVerifyCallback,
 * which hides the dialog and reports the outcome. The fragment and code are fixed at construction
 * and carried into every instance that create makes.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "com.obvador.framework.fragment.MineFragment$shownIdCardDialog$1$1", f = "MineFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowIdCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;
    public final String code;

    public ShowIdCardCoroutine(MineFragment fragment, String code, Continuation<? super ShowIdCardCoroutine> step) {
        super(2, (Continuation) step);
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        // Each run gets a new instance bound to the given continuation, with the same fragment and
        // code.
        return (Continuation<Unit>) (Continuation) new ShowIdCardCoroutine(this.fragment, this.code, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        // Creates the instance and runs its body directly with Unit, so the request is sent before
        // invoke returns.
        ShowIdCardCoroutine coroutine = (ShowIdCardCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) step);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // UserVerifyCallback hides this dialog on both success and failure.
        LazyLoadFragment.showLoadingDialog$default(this.fragment, null, false, 3, null);
        Timber.Forest forest = Timber.Forest;
        // Cached device id, else the stored one, else a newly created one
        String deviceId;
        readDeviceId:
        {
            // Same double-checked lookup as in MineFragment.onViewCreated, locking on the
            // DeviceIdentity class so only one thread loads or creates the id.
            if (DeviceIdentity.uniqueDeviceId == null) {
                synchronized (DeviceIdentity.class) {
                    if (DeviceIdentity.uniqueDeviceId == null) {
                        String storedId = PreferenceStore.getInstance().prefs.getString("KEY_UDID", null);
                        if (storedId != null) {
                            DeviceIdentity.uniqueDeviceId = storedId;
                            deviceId = DeviceIdentity.uniqueDeviceId;
                            break readDeviceId;
                        }
                        deviceId = DeviceIdentity.createUniqueDeviceId();
                        break readDeviceId;
                    }
                }
            }
            deviceId = DeviceIdentity.uniqueDeviceId;
        }
        Intrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
        Objects.requireNonNull(forest);

        ApiClient apiClient = ApiClient.instance;
        // code must not be null, since toString is called on it.
        String codeText = this.code.toString();
        MineFragment target = this.fragment;
        apiClient.activateCode(codeText, target, new UserVerifyCallback(target));
        return Unit.INSTANCE;
    }
}
