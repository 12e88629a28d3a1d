/*
 * Builds the two summary lines of the week gift screen from resource strings and totals computed
 * earlier, then writes them into the daysTv and minTv views of the fragment's binding.
 */
package unnamed

import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentWeekGiftBinding

class WeekGiftTextUpdater(
    private val fragment: GiftTimerFragment,
    private val signCategoryList: List<String>,
    private val videoDay: Long
) {

    /**
     * Reads fragment.startMillis and endMillis at call time, so it must run after
     * WeekGiftWatchLoader.loadData has summed them. That loader calls it on Dispatchers.Main.
     */
    fun update() {
        // The binding is cast to FragmentWeekGiftBinding, so a fragment holding any other binding
        // type throws ClassCastException here.
        with((fragment.binding as FragmentWeekGiftBinding).daysTv) {
            // Formats the category count with this_week_see_days. It then adds, in parentheses:
            // time_user, startMillis formatted with this_week_see_mins, a space, video_timer, and
            // endMillis formatted the same way.
            text = String.format(
                AppUtilities.getContext().getString(R.string.this_week_see_days),
                signCategoryList.size
            ) + "(" + AppUtilities.getContext().getString(R.string.time_user) + String.format(
                AppUtilities.getContext().getString(R.string.this_week_see_mins),
                fragment.startMillis
            ) + " " + AppUtilities.getContext()
                .getString(R.string.video_timer) + String.format(
                AppUtilities.getContext().getString(R.string.this_week_see_mins),
                fragment.endMillis
            ) + ")"
        }
        with((fragment.binding as FragmentWeekGiftBinding).minTv) {
            // Joins three plain strings and ends with videoDay formatted with this_week_see_mins.
            text =
                AppUtilities.getContext().getString(R.string.timer_update_txt) + AppUtilities.getContext()
                    .getString(R.string.week_timer_last_txt) + AppUtilities.getContext()
                    .getString(R.string.time_user) + String.format(
                    AppUtilities.getContext().getString(R.string.this_week_see_mins),
                    videoDay
                )

        }
    }
}
