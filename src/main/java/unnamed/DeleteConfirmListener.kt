/*
 * Dialog click listener that starts the bulk delete of DownloadedVideoFragment in the fragment's
 * lifecycle scope.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of the "delete local files" dialog: removes all download records and files.
 */
class DeleteConfirmListener(private val fragment: DownloadedVideoFragment, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        // lifecycleScope cancels the work if the fragment is destroyed, and Dispatchers.IO keeps
        // the file and database work off the main thread.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.deleteAllData(fragment)
        }
    }
}
