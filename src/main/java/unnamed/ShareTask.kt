/*
 * Builds fresh popup options on every run: the popup is not dismissed by an outside tap, moves up
 * with the keyboard and is destroyed on dismiss. It then shows NewSharePopup with AppState's share
 * text and the file provider authority. The coroutine scope is not used.
 */
package unnamed

import com.lxj.xpopup.core.PopupInfo
import com.obvador.framework.widget.NewSharePopup
import kotlinx.coroutines.CoroutineScope

/** The share button of LiveDetailFragment: opens the app's share sheet with the share text. The second argument is the unused continuation slot of the Java call. */
class ShareTask(private val fragment: LiveDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = PopupInfo()
        info.isDismissOnTouchOutside = false
        info.isMoveUpToKeyboard = true
        info.isDestroyOnDismiss = true
        NewSharePopup(fragment.requireContext(), AppState.instance.shareText, 0, AppUtilities.fileProvider)
            .apply { popupInfo = info }
            .show()
    }
}
