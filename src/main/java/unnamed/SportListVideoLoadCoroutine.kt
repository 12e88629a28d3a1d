/*
 * Clears a SportListFragment's pending days, day lists, videos and sport groups, then gives both
 * adapters empty lists.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Video loading coroutine
 */
suspend fun SportListFragment.initVideoData() {
    // Switches to Main so callers on any dispatcher can reset the collections and adapters
    // together.
    withContext(Dispatchers.Main) {
        // Clear existing data
        pendingDays.clear()
        dayNames.clear()
        dayTimestamps.clear()
        dayVideos.clear()
        sportGroups.clear()
        
        // Clear adapter data
        mDayAdapter.setData(ArrayList<String>())
        mAdapter.setData(ArrayList<SportEvent>())
    }
}
