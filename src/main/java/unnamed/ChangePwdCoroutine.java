/*
 * Runs once per confirm as a suspend block. It reads the stored login, takes the typed password
 * and starts the request, then returns at once; the outcome arrives later through the ApiCallback.
 * create builds a fresh block bound to the same popup for each start, and invoke starts that
 * block.
 */
package unnamed;

import android.view.View;

import com.obvador.framework.widget.ChangePwdPop;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The password popup's confirm: sends the new password (api/changePwd) while the loading view
 * shows. On success the stored login keeps the new password and the popup closes; on failure the
 * popup stays open with the server's message.
 */
public final class ChangePwdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangePwdPop pop;

    public ChangePwdCoroutine(ChangePwdPop pop, Continuation<? super ChangePwdCoroutine> step) {
        super(2, (Continuation) step);
        this.pop = pop;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new ChangePwdCoroutine(this.pop, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((ChangePwdCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the block is resumed with a failure, so none of the steps below run in
        // that case.
        kotlin.ResultKt.throwOnFailure(result);
        final ChangePwdPop target = this.pop;
        final LoginedEntity login = AppState.instance.getLoginEntity();
        // Without a stored login no request is sent, and the popup stays open behind the toast.
        if (login == null) {
            AppUtilities.showLongResourceToast(R.string.network_error);
            return Unit.INSTANCE;
        }
        // The password is read once, here, so an edit made while the request is running is not
        // what gets saved.
        final String password = target.pwdEdit.getText().toString();
        target.mLoadView.setVisibility(View.VISIBLE);
        ApiClient.instance.changePassword(target, password, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                target.mLoadView.setVisibility(View.GONE);
                // The login saved is the one read before the request, now paired with the new
                // password.
                AppState.saveLogin(login, password);
                target.dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                // The loading view is hidden on this path as well, so it comes down whichever
                // outcome arrives.
                target.mLoadView.setVisibility(View.GONE);
                AppUtilities.showInfoToast(message);
            }
        });
        return Unit.INSTANCE;
    }
}
