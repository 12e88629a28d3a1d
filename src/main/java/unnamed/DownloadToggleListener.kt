/*
 * On click, posts a resume or pause DownloadEvent for the row's video key to the default EventBus,
 * then passes the item to the adapter's callback.
 */
package unnamed

import android.view.View
import org.greenrobot.eventbus.EventBus

/**
 * The start/pause button of a DownloadAdapter row: a paused (4) or failed (3) task is resumed,
 * any other is paused, through the download worker's DownloadEvent (3 resume, 2 pause). The button
 * stays disabled until the row is bound again with the new state.
 */
class DownloadToggleListener(private val adapter: DownloadAdapter, private val item: DownloadItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val video = item.video
        val status = video.status
        // The button is disabled before posting, so a second tap cannot send another event before
        // the row is rebound.
        v?.isEnabled = false
        EventBus.getDefault().post(DownloadEvent(if (status == 4 || status == 3) 3 else 2, video.key))
        adapter.callback.onItem(item)
    }
}
