package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.GreenDaoHelperKt.findUserGift
import unnamed.GreenDaoHelperKt.updateEntity

suspend fun giftReceiveTask(
    giftId: Long,
    isWeekly: Boolean,
    fragment: WeekGiftFragment,
    position: Int
) {
    // The next reward ad time is set before the gift is marked received, so the countdown below
    // reads it.
    AppState.getInstance().setNextRewardAdTime(2)
    try {
        val giftEntity = findUserGift(giftId)
        if (giftEntity != null) {
            giftEntity.received = 1
            updateEntity(giftEntity)
        }
    } catch (e: Exception) {
        Timber.e(e.toString())
    }
    val item: WeekGiftItem = if (isWeekly) {
        fragment.mAdapter.getItem(position) as WeekGiftItem
    } else {
        fragment.mDailyAdapter.getItem(position) as WeekGiftItem
    }
    item.weekGift.enable = false

    item.weekGift.actionText = FrameworkData.context.getString(R.string.gift_got)
    val next_reward_ad_time = AppState.getInstance().getNextRewardAdTime(2)
    // Milliseconds to whole seconds, e.g. 90500 ms left gives 90.
    val remainingTime: Long = (next_reward_ad_time - System.currentTimeMillis()) / 1000
    withContext(Dispatchers.Main) {
        if (isWeekly) {
            fragment.mAdapter.setItem(position, item)
        } else {
            fragment.mDailyAdapter.setItem(position, item)
        }
        // Only a remaining time of 1 to 119 seconds starts the countdown.
        if (1L <= remainingTime && remainingTime < 120L) {
            fragment.startCountDown(remainingTime)
        }
    }
    EventBus.getDefault().post(GiftReceivedEvent())
}
