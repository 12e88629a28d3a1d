/*
 * Chooses the action by the owner's runtime type; any other owner makes the tap do nothing.
 */
package unnamed

import com.obvador.framework.activity.SearchActivity

/** Retry tap on a list's status view: the search screen searches its keyword again, the short-video list reloads. */
class StatusClickListener(private val owner: Any) : RetryListener {
    override fun onRetry() {
        // A search screen with a null keyword also does nothing, since let runs only on a non-null
        // value.
        when (owner) {
            is SearchActivity -> owner.keyword?.let { owner.searchData(it) }
            is YouGuoVideoListFragment -> owner.startRefresh()
        }
    }
}
