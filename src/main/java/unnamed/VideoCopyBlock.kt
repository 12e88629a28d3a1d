/*
 * Ends a copy: on the main thread, dismisses the fragment's progress indicator and shows a short
 * success toast.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoCopyBlock(private val fragment: DownloadedVideoFragment) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.dismissProgress()
            AppUtilities.showShortMessageToast(fragment.getString(R.string.msg_copy_success))
        }
    }
}
