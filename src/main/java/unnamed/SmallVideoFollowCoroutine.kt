/*
 * Toggles the fragment's video favorite, stores the result in followed, then rebuilds the options
 * menu on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SmallVideoSearchFragment.smallVideoFollow() {
    val videoBean = video!!
    val isFollow =  videoBean.toggleSmallVideoFav()
    followed = isFollow
    withContext(Dispatchers.Main) {
        requireActivity().invalidateOptionsMenu()
    }
}
