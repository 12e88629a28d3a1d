/*
 * Coroutine body that runs WebSiteDialogTask with the stored list string and the profile fragment,
 * passing the string on as given.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Websites entry of the profile tab: the stored list of app_websites, shown by WebSiteDialogTask in AppWebsitePopup. */
class WebsiteListCoroutine(
    private val list: String,
    private val fragment: MineFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WebSiteDialogTask(list, fragment).run()
    }
}
