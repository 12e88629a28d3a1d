/*
 * Asks the fragment for more data, passing false on every load-more; kind is kept but never read.
 */
package unnamed

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** Load-more of YouGuoVideoListFragment's grid (kind 6): asks for the next page. */
class LoadMoreListener(private val fragment: YouGuoVideoListFragment, private val kind: Int) : OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.getData(false)
    }
}
