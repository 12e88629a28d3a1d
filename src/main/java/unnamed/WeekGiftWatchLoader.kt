/*
 * Loads this week's and today's gift statistics from the GreenDao helpers, then pushes daily and
 * weekly gift lists and summary texts into GiftTimerFragment. loadData first sums the week records
 * into the fragment's startMillis and endMillis, split by AppState.isSpecialSource, and stores the
 * distinct category count in index. It then sums today's non-special video amounts into videoDay,
 * which selects the daily gift records. The fragment fields act as shared state: the week gift
 * items and the final text update read the values the first loop wrote.
 */
package unnamed

import com.obvador.framework.db.UserGiftDbDao
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeekGiftWatchLoader(private val fragment: GiftTimerFragment) {

    /**
     * The list updates run on the caller's dispatcher; only the final text update is switched to
     * Dispatchers.Main.
     */
    suspend fun loadData() {
        val weekDays = GreenDaoHelperKt.loadWeekDays()
        val signCategoryList = arrayListOf<String>()
        // When there are no week records, startMillis and endMillis keep their earlier values
        // instead of being reset to zero.
        if (!weekDays.isNullOrEmpty()) {
            fragment.startMillis = 0
            fragment.endMillis = 0
            for (record in weekDays) {
                // A category is added only the first time it appears, so categories A, B, A give a
                // list of size 2 in first-seen order.
                if (!signCategoryList.contains(record.category)) {
                    signCategoryList.add(record.category)
                }
                if (AppState.isSpecialSource(record.giftId)) {
                    fragment.endMillis += record.amount
                } else {
                    fragment.startMillis += record.amount
                }
            }
        }
        fragment.index = signCategoryList.size

        var weekDaysVideo: List<StatisticsRecord> = ArrayList()

        // If the query throws, the error is logged and weekDaysVideo stays empty, so videoDay ends
        // at 0.
        try {
            val date = Date()
            val theTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
            // Only today's date is passed, so the result covers the current day.
            weekDaysVideo = GreenDaoHelperKt.queryVideoStatistics(
                listOf(
                    theTime
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }


        var videoDay = 0L
        val videoCategoryList = arrayListOf<String>()
        if (!weekDaysVideo.isNullOrEmpty()) {
            for (record in weekDaysVideo) {
                if (!videoCategoryList.contains(record.category)) {
                    videoCategoryList.add(record.category)
                }
                // Unlike the week loop, special-source records are skipped here, so videoDay sums
                // only the non-special amounts.
                if (AppState.isSpecialSource(record.giftId).not()) {
                    videoDay += record.amount
                }
            }
        }
        Timber.e(
            videoCategoryList.toString()
                    + " size " + videoCategoryList.size
        )
        // A null daoSession throws here. clear() drops the session's cached entities, so the
        // following queries read rows from the database again.
        val daoSession = AppState.daoSession!!
        daoSession.clear()
        Timber.d("video minutes $videoDay")

        var dailyGifts = GreenDaoHelperKt.loadGiftRecords(videoDay)
        Timber.d("daily gifts ${dailyGifts.size}")
        // If nothing loads, findCurrentGift(false) runs and the load is retried once. The retry
        // result is used even if it is still empty.
        if (dailyGifts.size == 0) {
            GreenDaoHelperKt.findCurrentGift(false)
            dailyGifts = GreenDaoHelperKt.loadGiftRecords(videoDay)
        }
        // Integer division truncates. 90500 ms ahead gives 90 and starts a countdown, while 500 ms
        // gives 0 and 120000 ms gives 120, and both of those show 0.
        val dailySeconds = (AppState.instance.getNextRewardAdTime(2) - System.currentTimeMillis()) / 1000L
        // the countdown only runs while the next reward is less than two minutes away
        if (dailySeconds in 1L until 120L) {
            fragment.updateDailyGiftUI(dailyGifts, dailySeconds)
            fragment.startCountDown(dailySeconds)
        } else {
            fragment.updateDailyGiftUI(dailyGifts, 0L)
        }

        // Snapshots the fragment totals from the first loop for use by the week gift items.
        val endMillis = fragment.endMillis
        val startMillis = fragment.startMillis
        val startCategory = fragment.index
        val weekGiftItems = ArrayList<GiftItem>()
        try {
            val calendar = Calendar.getInstance()
            // A Monday week start changes where WEEK_OF_YEAR rolls over, so a Sunday counts in the
            // week of the Monday before it.
            calendar.firstDayOfWeek = Calendar.MONDAY
            // week records are keyed by "year-weekOfYear"
            val weekKey = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.WEEK_OF_YEAR)}"
            Timber.d("week key $weekKey")
            GreenDaoHelperKt.findCurrentGift(true)
            val queryBuilder = AppState.daoSession!!.userGiftDbDao.queryBuilder()
            queryBuilder.where(UserGiftDbDao.Properties.Key.eq(weekKey))
            // Rows come in ascending Id order, so when several rows share a giftId the later one
            // overwrites and the highest Id wins in both maps.
            queryBuilder.orderAsc(UserGiftDbDao.Properties.Id)
            val userGifts = queryBuilder.list()
            Timber.d("user gifts ${userGifts.size}")
            val receivedMap = LinkedHashMap<Long, Boolean>()
            val recordIdMap = LinkedHashMap<Long, Long>()
            for (userGift in userGifts) {
                // A received value of 1 maps to true; any other value maps to false.
                receivedMap[userGift.giftId] = userGift.received == 1
                recordIdMap[userGift.giftId] = userGift.id
            }
            // With no rows for this week key, no configs are scanned and weekGiftItems stays
            // empty.
            if (receivedMap.isNotEmpty()) {
                for (gift in GreenDaoHelperKt.findGiftConfigs(true)) {
                    Timber.d("gift ${gift.id}")
                    if (receivedMap.containsKey(gift.id)) {
                        // Only configs with giftTimeType 1 that also have a row this week become
                        // items.
                        if (gift.giftTimeType != 1) {
                            continue
                        }
                        Timber.d("received ${receivedMap[gift.id]}")
                        // unitType 1 takes the non-special total; any other unitType takes the
                        // special-source total.
                        val minutes = if (gift.unitType == 1) startMillis else endMillis
                        // Both maps were filled with the same keys, so the two !! lookups succeed
                        // for any key found in receivedMap.
                        weekGiftItems.add(
                            GiftItemFactory.createGiftItem(
                                gift,
                                minutes,
                                startCategory,
                                receivedMap[gift.id]!!,
                                recordIdMap[gift.id]!!,
                                1
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // On failure, the items added before the exception are still passed on below.
            Timber.e(e)
        }
        Timber.d("week gifts ${weekGiftItems.size}")
        // This is recomputed after the week queries, so it can differ from dailySeconds, and each
        // in-range branch starts its own countdown.
        val weekSeconds = (AppState.instance.getNextRewardAdTime(2) - System.currentTimeMillis()) / 1000L
        if (weekSeconds in 1L until 120L) {
            fragment.updateWeekGiftUI(weekGiftItems, weekSeconds)
            fragment.startCountDown(weekSeconds)
        } else {
            fragment.updateWeekGiftUI(weekGiftItems, 0L)
        }
        withContext(Dispatchers.Main) {
            WeekGiftTextUpdater(fragment, signCategoryList, videoDay).update()
        }
    }
}

/** The coroutine body GiftTimerFragment launches on resume with an empty list: loads both gift lists. */
class OnResumeLoadCoroutine(
    private val fragment: GiftTimerFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and runs loadData in the invoking coroutine's context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        WeekGiftWatchLoader(fragment).loadData()
    }
}
