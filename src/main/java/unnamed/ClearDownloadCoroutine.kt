/*
 * Deletes one task on the IO dispatcher, then hides the loading dialog.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Clears one download task and its files off the main thread, then hides the loading dialog. */
class ClearDownloadCoroutine(
    private val item: DownloadItem,
    private val fragment: DownloadingTaskFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            fragment.deleteTask(item)
        }
        // Runs only after deleteTask has returned, back on the context the block was launched in.
        fragment.hideLoadingDialog()
    }
}
