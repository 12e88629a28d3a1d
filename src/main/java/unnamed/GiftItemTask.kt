/*
 * A coroutine body that claims one gift row through GiftTimerFragment.updateCountdown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Claims the gift at a row of GiftTimerFragment's list: the daily list (api 0) or the week list (api 1). */
class GiftItemTask(
    private val fromWeek: Boolean,
    private val fragment: GiftTimerFragment,
    private val position: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // fromWeek selects api 1, otherwise 0; for example, fromWeek true at position 2 calls
        // updateCountdown(fragment, 2, 1, true).
        GiftTimerFragment.updateCountdown(fragment, position, if (fromWeek) 1L else 0L, fromWeek)
    }
}
