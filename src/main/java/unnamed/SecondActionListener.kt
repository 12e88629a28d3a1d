/*
 * Generic in T, but the item is cast to DownloadItem at click time, so it must be a DownloadItem
 * or the click throws ClassCastException.
 */
package unnamed

import android.view.View

/**
 * The centre button of a DownloadingAdapter row: hands the row's item to the adapter's
 * ItemCallback.onItemSelected.
 */
class SecondActionListener<T>(private val adapter: DownloadingAdapter, private val item: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemCallback.onItemSelected(item as DownloadItem)
    }
}
