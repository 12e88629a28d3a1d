/*
 * Multi-type list in which the Java class of each item picks its binder: String rows are date
 * headers and SportGroup rows are matches, both drawn as plain TextViews. The sticky header
 * support calls isSectionHeader to learn which rows to pin.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.widget.stickheader.StickyHeaderSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sports schedule rows: date headers (String, pinned at the top) and matches (SportGroup). */
class SportAdapter : MultiTypeAdapter(ArrayList()), StickyHeaderSource, LoadMoreModule {
    init {
        register(String::class.java, DayHeaderBinder())
        register(SportGroup::class.java, SportGroupBinder())
    }

    /**
     * Positions at or past the item count answer false instead of failing the lookup.
     */
    override fun isSectionHeader(position: Int): Boolean = position < items.size && items[position] is String

    /** A date header row. */
    class DayHeaderBinder : BaseItemBinder<String, BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(TextView(parent.context))

        override fun convert(holder: BaseViewHolder, data: String) {
            (holder.itemView as TextView).text = data
        }
    }

    /** A match row: start time and both sides, from the first video's Sport. */
    class SportGroupBinder : BaseItemBinder<SportGroup, BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(TextView(parent.context))

        override fun convert(holder: BaseViewHolder, data: SportGroup) {
            // A group with no videos, or whose first video has no Sport, shows only its name.
            val sport = data.getVideos().firstOrNull()?.sport
            (holder.itemView as TextView).text = if (sport == null) {
                data.name
            } else {
                // Seconds become milliseconds and are formatted in the device's default time zone,
                // so a time of 3600 shows "01:00" where that zone is UTC.
                val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(sport.time * 1000))
                "$time ${sport.player1.name} - ${sport.player2.name}"
            }
        }
    }
}
