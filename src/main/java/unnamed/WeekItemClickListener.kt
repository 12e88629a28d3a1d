package unnamed

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.framework.R
import com.obvador.framework.activity.SearchActivity

/** Pull-to-refresh listener of a result list; kind 2 is the search screen, which searches the shown keyword again. */
class WeekItemClickListener(private val owner: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            2 -> {
                val activity = owner as SearchActivity
                val keyword = activity.binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).text
                if (keyword.isNullOrBlank()) {
                    activity.binding.refreshLayout.isRefreshing = false
                } else {
                    activity.onSearchConfirmed(keyword.toString())
                }
            }
        }
    }
}
