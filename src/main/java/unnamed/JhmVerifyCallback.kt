/*
 * ApiCallback for the invite-code check. onSuccess logs the data, stores user_jhm as true and
 * calls loginWithPhone(false). onFailure hides the loading view, re-enables btnLogin and shows the
 * server's message in a toast.
 */
package unnamed

import com.obvador.framework.activity.LoginActivity
import timber.log.Timber

/**
 * Result of the invite-code check on the login screen: a valid code marks the device as verified
 * (KV user_jhm) and the phone login goes on; otherwise the server's message is shown and the login
 * button is enabled again.
 */
class JhmVerifyCallback(private val activity: LoginActivity) : ApiCallback<Any>() {

    override fun onSuccess(data: Any?) {
        Timber.d("jhm verified $data")
        KeyValueStore.setBooleanValue("user_jhm", true)
        // user_jhm is stored first, so this call already sees it set.
        activity.loginWithPhone(false)
    }

    override fun onFailure(code: Int, message: String?) {
        activity.hideLoading()
        activity.binding.btnLogin.isEnabled = true
        AppUtilities.showMessageToast(message)
    }
}
