/*
 * Handles the nickname update result started by postChangePwd. Both outcomes hide the pop's
 * loading view. On success, it copies the cached login entity with the new realname, saves it as
 * JSON under "app_user", and dismisses the pop. On error, it shows the returned message.
 */
package unnamed

import android.view.View
import com.obvador.framework.widget.ChangeNickNamePop
import com.google.gson.Gson as GsonWrapper

class PostChangePwdCallback(private val pop: ChangeNickNamePop) : ApiCallback<String>() {
    override fun onSuccess(data: String?) {
        pop.mLoadingView.visibility = View.GONE
        // postChangePwd sets pop.sysUser before sending the request, which this non-null assertion
        // depends on.
        val nickName = pop.sysUser!!.realname
        try {
            val loginEntity = AppState.instance.getLoginEntity()
            if (loginEntity != null) {
                val sysUser = loginEntity.sysUser?.copy()
                AppState.loginEntity = loginEntity.copy(sysUser = sysUser?.copy(realname = nickName))
                KeyValueStore.setStringValue("app_user", GsonWrapper().toJson(AppState.loginEntity))
            }
        } catch (e: java.lang.Exception) {
            // a failed update of the cached user is ignored
        }
        pop.dismiss()
    }

    override fun onError(code: Int, message: String?) {
        pop.mLoadingView.visibility = View.GONE
        AppUtilities.showInfoToast(message)
    }
}
