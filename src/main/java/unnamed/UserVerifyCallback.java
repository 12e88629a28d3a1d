/*
 * Handles the activation response. It hides the loading dialog and shows a toast either way. On
 * success it marks the code as used in user_jhm, stores the open count, in audit mode enables VIP
 * for type 1 and posts UserTypeEvent, and then refreshes the user info.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

import timber.log.Timber;
import kotlin.text.StringsKt;

public final class UserVerifyCallback extends ApiCallback {
    public final MineFragment fragment;

    public UserVerifyCallback(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Type getType() {
        return new UserInfoTypeToken().getType();
    }

    @Override
    public final void onFailure(int code, String message) {
        Objects.requireNonNull(Timber.Forest);
        this.fragment.hideLoadingDialog();
        // A blank server message falls back to the error_site_empty text.
        if (StringsKt.isBlank(message)) {
            AppUtilities.showErrorToast(R.string.error_site_empty);
        } else {
            AppUtilities.showErrorMessage(message);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        LoginedEntity loginResult = (LoginedEntity) data;
        Timber.Forest forest = Timber.Forest;
        Objects.toString(loginResult);

        Objects.requireNonNull(forest);
        this.fragment.hideLoadingDialog();
        AppUtilities.showSuccessToast(R.string.user_join_message);

        AppState appState = AppState.instance;
        KeyValueStore.INSTANCE.setBooleanValue("user_jhm", true);
        if (loginResult != null) {
            // getUser must be non-null whenever the result is. A null open count leaves the stored
            // value unchanged.
            Number openNum = loginResult.getUser().getOpenNum();
            if (openNum != null) {
                appState.setOpenNum(openNum.intValue());
            }
            if (appState.isAuditMode()) {
                if (loginResult.getType() == 1) {
                    appState.enableVip();
                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new UserTypeEvent());
            }
        }
        this.fragment.refreshUserInfo();
    }
}
