/*
 * Shows each date string in a TextView built in code, so layout id 0 is never inflated. The cast
 * in convert holds because every holder comes from onCreateDefViewHolder. Padding values are in
 * pixels.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The horizontal day strip of the sports schedule: one date (yyyy-MM-dd) per item. */
class DayAdapter(days: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(0, days) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
