/*
 * Applies a fetched user after initialization. A non-null result has its coin count, id and user
 * stored in AppState, then referral and advertisement loads are started in the fragment's
 * lifecycle scope. Event 999 resets the setting flags, and the name and coin views are refreshed
 * on the main thread.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Called when user initialization completes
 */
internal suspend fun MineFragment.onUserInitialized(result: AppUser?) {
    Timber.d(result.toString())
    if (result != null) {

        AppState.instance.setDeviceCount(result.coin)
        // Update current user
        AppState.uid = result.id.toString()
        AppState.instance.setCurrentUser(result)
        lifecycleScope.launch {
            loadReferData()
        }

        if (result.event == 999) {
            AppState.resetSettingFlags()
        }
        val id = result.id
        // Advertisements load only when the user has an id; a null result is only logged.
        if (id != null) {
            lifecycleScope.launch {
                loadAdvertisements(id)
            }
        }
        withContext(Dispatchers.Main) {
            updateNameDisplay()
            updateCoinCount()
        }
    }
}
