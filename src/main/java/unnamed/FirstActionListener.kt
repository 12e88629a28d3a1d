/*
 * The item is cast to DownloadItem on each click, so an item of another type throws
 * ClassCastException at that point.
 */
package unnamed

import android.view.View

/**
 * The start button of a DownloadingAdapter row: hands the row's item to the adapter's
 * ItemCallback.onPlayClicked.
 */
class FirstActionListener<T>(private val adapter: DownloadingAdapter, private val item: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemCallback.onPlayClicked(item as DownloadItem)
    }
}
