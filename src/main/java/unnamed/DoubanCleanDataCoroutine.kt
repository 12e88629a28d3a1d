/*
 * Switches to the main dispatcher before resetting the lists, because the adapter update touches
 * the UI.
 */
package unnamed

import com.obvador.framework.fragment.douban.DoubanDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DoubanDetailFragment.DoubanCleanDataCoroutine() {
    withContext(Dispatchers.Main) { ClearListsCoroutine() }
}
