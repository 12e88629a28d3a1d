/*
 * Starts the nickname update. It copies the cached user, keeps the copy on the pop for
 * PostChangePwdCallback, sets its realname to the trimmed input, clears its avatar, and sends it.
 * A missing user or any exception shows a network error toast.
 */
package unnamed

import android.view.View
import com.obvador.framework.widget.ChangeNickNamePop

fun postChangePwd(pop: ChangeNickNamePop) {
    try {
        val loginEntity = AppState.instance.getLoginEntity()
        val sysUser = loginEntity?.sysUser?.copy()
        pop.sysUser = sysUser
        if (sysUser != null) {
            pop.mLoadingView.visibility = View.VISIBLE
            sysUser.realname = pop.mEdtPwd.text.toString().trim()
            sysUser.avatar = ""
            ApiClient.instance.updateUserInfo(pop, sysUser, PostChangePwdCallback(pop))
        } else {
            AppUtilities.showLongResourceToast(R.string.network_error)
        }
    } catch (e: Exception) {
        pop.mLoadingView.visibility = View.GONE
        AppUtilities.showLongResourceToast(R.string.network_error)
    }
}
