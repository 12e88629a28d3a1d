/*
 * Calls searchData with the activity's current keyword and true, the flag that searches page 1
 * again.
 */
package unnamed

import com.obvador.framework.activity.YGSearchListActivity

/** Retry tap on the status view of YGSearchListActivity: searches page 1 of the keyword again. */
class SearchRetryListener(private val activity: YGSearchListActivity) : RetryListener {
    override fun onRetry() {
        activity.searchData(activity.keyword, true)
    }
}
