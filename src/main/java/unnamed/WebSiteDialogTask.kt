/*
 * Parses a website spec into AppWebsite entries and shows them in a blurred popup on the main
 * thread. If none parse, it shows a format-error toast instead. Any exception is logged rather
 * than thrown.
 */
package unnamed

import com.obvador.framework.widget.AppWebsitePopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class WebSiteDialogTask(private val websiteSpec: String, private val fragment: MineFragment) {
    suspend fun run() {
        try {
            // 每项以 ";" 分隔，名称与地址以 "#" 分隔
            val websiteList = websiteSpec.split(";").mapNotNull {
                Timber.d(it)
                val parts = it.split("#")
                if (parts.size > 1) {
                    AppWebsite(parts[0], parts[1])
                } else {
                    null
                }
            }

            // This also covers an empty spec, which splits into one blank item with no "#".
            if (websiteList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    AppUtilities.showLongResourceToast(R.string.app_format_error)
                }
                return
            }

            withContext(Dispatchers.Main) {
                // This throws if the fragment is detached; the catch below logs it and no popup is
                // shown.
                fragment.requireContext()
                val popupInfo = com.lxj.xpopup.core.PopupInfo()
                popupInfo.hasBlurBg = true
                popupInfo.isDestroyOnDismiss = true
                val popup: BasePopupView = AppWebsitePopup(
                    fragment.requireContext(),
                    websiteList,
                    false
                )
                popup.popupInfo = popupInfo
                popup.show()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
