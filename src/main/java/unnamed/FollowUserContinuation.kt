/*
 * Calls updateFollowState(false) and addFollowedUser on this video, then switches to the main
 * thread to show a follow-success toast from the fragment's strings.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Video.followUser(fragment: TiktokPlayFragment) {
    updateFollowState(false)
    val v = this
    addFollowedUser(v)
    withContext(Dispatchers.Main) {
        AppUtilities.showShortMessageToast(fragment.getString(R.string.follow_success))
    }
}
