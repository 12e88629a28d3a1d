/*
 * Formats the timestamp once and stamps it onto each row with an enabled weekGift in both fragment
 * adapters, replacing each row in place with a copy so its other fields are kept.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

class ApplyWeekGiftTime(
    private val timestamp: Long,
    private val fragment: GiftTimerFragment,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("apply:${TimeFormatter.format(timestamp)}")
        // Zero or a negative timestamp gives null, which clears the time on the matching rows.
        val timeString = if (timestamp > 0L) TimeFormatter.format(timestamp) else null
        for (i in 0 until fragment.mDailyAdapter.data.size) {
            if (fragment.mDailyAdapter.data[i].weekGift.enable) {
                fragment.mDailyAdapter.setItem(
                    i,
                    fragment.mDailyAdapter.data[i].copy(timestamp = timeString)
                )
            }
        }
        for (i in 0 until fragment.mAdapter.data.size) {
            if (fragment.mAdapter.data[i].weekGift.enable) {
                fragment.mAdapter.setItem(
                    i,
                    fragment.mAdapter.data[i].copy(timestamp = timeString)
                )
            }
        }
    }
}
