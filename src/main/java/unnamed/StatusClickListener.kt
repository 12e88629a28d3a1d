package unnamed

import android.widget.TextView
import com.obvador.framework.R
import com.obvador.framework.activity.SearchActivity

/** Retry tap on a list's status view: the search screen searches its keyword again, the short-video list reloads. */
class StatusClickListener(private val owner: Any) : RetryListener {
    override fun onRetry() {
        when (owner) {
            is SearchActivity -> {
                val keyword = owner.binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).text
                if (!keyword.isNullOrBlank()) {
                    owner.onSearchConfirmed(keyword.toString())
                }
            }
            is YouGuoVideoListFragment -> owner.startRefresh()
        }
    }
}
