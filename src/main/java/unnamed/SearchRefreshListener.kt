/*
 * Only kind 2 acts. target is cast without a check, so for that kind it must be a
 * YGSearchListActivity or a ClassCastException is thrown.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.framework.activity.YGSearchListActivity

/** Pull-to-refresh of a search list; kind 2 = YGSearchListActivity: load-more off, page 1 searched again. */
class SearchRefreshListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (kind == 2) {
            val activity = target as YGSearchListActivity
            activity.mAdapter.loadMoreModule.isEnableLoadMore = false
            activity.searchData(activity.keyword, true)
        }
    }
}
