/*
 * Suspend helpers run from MovieAllFeatureFragment's lifecycle scope; only reloadCoroutine changes
 * the screen, while the other two only log.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Ends the refresh state of MovieAllFeatureFragment once a page has loaded, failed or the screen
 * comes back.
 */
suspend fun LifecycleCoroutineScope.reloadCoroutine(fragment: MovieAllFeatureFragment) {
    // The refresh spinner is a view, so the work moves to the main thread first; the view check
    // makes a call that arrives after the fragment's view is destroyed do nothing.
    withContext(Dispatchers.Main) {
        if (fragment.view != null) {
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
}

/**
 * Runs when the feature list comes back to the screen. The ad slots of the list are filled only
 * after a page load (processPositions), so there is nothing to resume here beyond logging.
 */
suspend fun LifecycleCoroutineScope.resumeCoroutine(fragment: MovieAllFeatureFragment) {
    Timber.d("feature list %s resumed", fragment.javaClass.simpleName)
}

/**
 * The list positions (1st, 7th, 13th, 20th named video) where native ads go when ad sources are
 * cached. The ads stand-in serves no native ads, so the list is left as it is.
 */
suspend fun LifecycleCoroutineScope.processPositions(positions: List<Int>, fragment: MovieAllFeatureFragment) {
    Timber.d("ad positions %s of %s", positions, fragment.javaClass.simpleName)
}
