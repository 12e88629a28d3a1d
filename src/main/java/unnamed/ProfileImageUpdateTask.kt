/*
 * Sends a copy of the user carrying the new avatar URL through ApiClient.updateUserInfo. On
 * success, the cached login entity in AppState gets the same avatar and is saved as JSON under
 * "app_user". The fragment then hides loading, shows a toast and refreshes. On failure,
 * ProfileFragment.handleUploadFailure takes over.
 */
package unnamed

import timber.log.Timber
import com.google.gson.Gson as GsonWrapper

class ProfileImageUpdateTask(
    private val user: UserSysInfo,
    private val imageUrl: String,
    private val profileFragment: ProfileFragment
) {
    fun run() {
        val newUser = user.copy(avatar = imageUrl)
        Timber.d(newUser.toString())
        ApiClient.instance
            .updateUserInfo(profileFragment, newUser, object : ApiCallback<String>() {
                override fun onSuccess(response: String) {
                    try {
                        val appUser = AppState.getInstance().loginEntity
                        // With no cached login entity nothing is updated or saved, but the UI
                        // steps after the try block still run.
                        appUser?.let {
                            val sysUser = it.sysUser
                            // 由于 SysUser 是 data class, 使用 copy 来创建新实例
                            val newSysUser = sysUser?.copy()
                            // If sysUser is null the copy stays null and no avatar is set on it.
                            AppState.loginEntity =
                                it.copy(sysUser = newSysUser?.copy(avatar = imageUrl))
                            KeyValueStore.setStringValue(
                                "app_user",
                                GsonWrapper().toJson(AppState.loginEntity)
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    profileFragment.hideLoading()
                    AppUtilities.showShortMessageToast("上传成功")
                    profileFragment.refreshData()
                }

                override fun onFailure(code: Int, msg: String) {
                    Timber.e(msg)
                    ProfileFragment.handleUploadFailure(profileFragment)
                }
            })
    }
}
