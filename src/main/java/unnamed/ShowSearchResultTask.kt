/*
 * Only kind 1 does anything. It stops the refresh spinner if the layout is found, redraws the
 * whole list and enables load-more. An empty page marks the end of loading; any other page
 * completes the current load so the next page can be asked for.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.framework.R
import com.obvador.framework.activity.YGSearchListActivity

/**
 * Runs on the UI thread after a page of YGSearchListActivity's search (kind 1): the items are
 * already in the adapter's list; stops the refresh spinner, shows the list and ends load-more
 * when the page came back empty.
 */
class ShowSearchResultTask(
    private val activity: YGSearchListActivity,
    private val items: List<Video>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind != 1) return
        activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        val adapter = activity.mAdapter
        adapter.notifyDataSetChanged()
        val loadMore = adapter.loadMoreModule
        loadMore.isEnableLoadMore = true
        if (items.isEmpty()) {
            loadMore.loadMoreEnd()
        } else {
            loadMore.loadMoreComplete()
        }
    }
}
