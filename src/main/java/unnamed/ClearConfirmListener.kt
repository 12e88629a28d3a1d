/*
 * Snapshots the adapter's current items and deletes them on the IO dispatcher through
 * fragment.clearVideos, off the thread that handled the click.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirm button of the "clear videos" dialog: deletes every downloaded video the list shows, with
 * its files.
 */
class ClearConfirmListener(private val fragment: DownloadedVideoFragment, private val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        // When the list has no DownloadingAdapter the click returns here and nothing is deleted.
        val adapter = fragment.binding.recyclerView.adapter as? DownloadingAdapter ?: return
        // The copy fixes which items get deleted, so changes to the adapter during the background
        // work do not alter that set.
        val list = ArrayList(adapter.items)
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.clearVideos(list, fragment)
        }
    }
}
