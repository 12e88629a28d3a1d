/*
 * Runs on the UI thread and acts only for kind 3, casting target to YouGuoVideoListFragment; every
 * other kind does nothing.
 */
package unnamed

import com.obvador.framework.R

/** Main-thread steps of the list screens; kind 3: a YouGuoVideoListFragment page failed. */
class UiRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            val fragment = target as YouGuoVideoListFragment
            if (fragment.view == null) return
            fragment.binding.refreshLayout.isRefreshing = false
            fragment.mAdapter.loadMoreModule.loadMoreFail()
            // The error layout appears only when the list holds no rows; otherwise the failed
            // load-more and the toast are the only signs.
            if (fragment.mAdapter.data.isEmpty()) fragment.statusLayoutManager.showError()
            AppUtilities.showInfoToast(fragment.resources.getString(R.string.error_data))
        }
    }
}
