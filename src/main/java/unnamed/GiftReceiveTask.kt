/*
 * Marks a gift as received in the database. It then switches the matching weekly or daily list
 * item to a disabled "got" state. On the main thread it may start a countdown to the next reward
 * ad. Database errors are only logged, so the list update and the final GiftReceivedEvent still
 * happen. GiftReceiveTask wraps the function as a suspend lambda that takes a CoroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.GreenDaoHelperKt.findUserGift
import unnamed.GreenDaoHelperKt.updateEntity
import kotlin.coroutines.Continuation

suspend fun giftReceiveTask(
    giftId: Long,
    isWeekly: Boolean,
    fragment: GiftTimerFragment,
    position: Int
) {
    AppState.getInstance().setNextRewardAdTime(2)
    try {
        val giftEntity = findUserGift(giftId)
        // When no gift matches giftId, the database is left alone, but the list item below is
        // still disabled.
        if (giftEntity != null) {
            giftEntity.received = 1
            updateEntity(giftEntity)
        }
    } catch (e: Exception) {
        Timber.e(e.toString())
    }
    // position must be a valid index in the chosen adapter, and the item there must be a
    // GiftItemWithTime, or the cast throws.
    val item: GiftItemWithTime = if (isWeekly) {
        fragment.mAdapter.getItem(position) as GiftItemWithTime
    } else {
        fragment.mDailyAdapter.getItem(position) as GiftItemWithTime
    }
    item.weekGift.enable = false

    item.weekGift.actionText = FrameworkData.context.getString(R.string.gift_got)
    val next_reward_ad_time = AppState.getInstance().getNextRewardAdTime(2)
    // Milliseconds are turned into whole seconds, so a target 90,500 ms ahead gives 90.
    val remainingTime: Long = (next_reward_ad_time - System.currentTimeMillis()) / 1000
    // Adapter writes run on Main, and the event below is posted only after this block finishes.
    withContext(Dispatchers.Main) {
        if (isWeekly) {
            fragment.mAdapter.setItem(position, item)
        } else {
            fragment.mDailyAdapter.setItem(position, item)
        }
        // The countdown starts only for 1 to 119 seconds: 90 starts it, while 0 or 120 do not.
        if (1L <= remainingTime && remainingTime < 120L) {
            fragment.startCountDown(remainingTime)
        }
    }
    EventBus.getDefault().post(GiftReceivedEvent())
}

/** The coroutine body GiftTimerFragment launches to mark a gift received. */
class GiftReceiveTask(
    private val giftId: Long,
    private val isWeekly: Boolean,
    private val fragment: GiftTimerFragment,
    private val position: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        giftReceiveTask(giftId, isWeekly, fragment, position)
    }
}
