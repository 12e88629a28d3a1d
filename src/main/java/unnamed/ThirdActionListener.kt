/*
 * The item is captured when the listener is made; the cast throws ClassCastException if the item
 * is not a DownloadItem.
 */
package unnamed

import android.view.View

/**
 * The delete button of a DownloadingAdapter row: hands the row's item to the adapter's
 * ItemCallback.onClearClicked.
 */
class ThirdActionListener<T>(private val adapter: DownloadingAdapter, private val item: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemCallback.onClearClicked(item as DownloadItem)
    }
}
