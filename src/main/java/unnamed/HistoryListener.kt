/*
 * Ignores a null or blank url. Otherwise the owning fragment's context starts the page, which
 * requires the fragment to be attached, since requireContext throws when it is not.
 */
package unnamed

import com.obvador.framework.activity.WebNavCommonActivity

/** Taps on the web history list: an entry reopens its page in the in-app browser. */
class HistoryListener(private val fragment: WebHistoryListFragment) {
    fun onItemClick(entity: WebHistoryEntity) {
        val url = entity.url
        if (url.isNullOrBlank()) return
        WebNavCommonActivity.Companion().start(fragment.requireContext(), url)
    }
}
