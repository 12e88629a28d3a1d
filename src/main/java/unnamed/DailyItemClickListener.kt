/*
 * Ends paging for a search list. With kind 2, owner must be a SearchActivity, or a
 * ClassCastException is thrown, and its adapter's load-more is marked finished so no further page
 * is asked for. Other kinds do nothing.
 */
package unnamed

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obvador.framework.activity.SearchActivity

/** Load-more listener of a result list; kind 2 is the search screen, whose results come in one page. */
class DailyItemClickListener(private val owner: Any, private val kind: Int) : OnLoadMoreListener {
    override fun onLoadMore() {
        when (kind) {
            2 -> {
                val adapter = (owner as SearchActivity).binding.recyclerView.adapter
                if (adapter is LoadMoreModule) {
                    (adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).loadMoreModule.loadMoreEnd()
                }
            }
        }
    }
}
