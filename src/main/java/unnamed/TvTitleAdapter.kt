/*
 * Draws the channel list as one title per row and keeps a single selected position.
 * setSelectedIndex moves that position and redraws only the two affected rows, while assigning
 * vipIndexes redraws every row. convert works out each row's position from its item and uses these
 * two states to pick the highlight colour and the half-transparent look.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The channel list of the TV detail screen (one Video per row); the playing row is highlighted and
 * rows locked for non-VIP users (their 0-based positions in vipIndexes) are dimmed.
 */
class TvTitleAdapter(data: MutableList<Video>) : ListAdapter<Video, BaseViewHolder>(R.layout.item_tv, data) {
    @JvmField
    var selectedPosition: Int = 0
    var vipIndexes: List<Int> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectedIndex: Int
        get() = selectedPosition

    val currentPosition: Int
        get() = selectedPosition

    /** Moves the highlight to index and redraws the old and new rows. */
    fun setSelectedIndex(index: Int) {
        val old = selectedPosition
        selectedPosition = index
        // The bounds checks skip a notify for a position past the end of the list, e.g. the
        // default 0 on an empty list.
        if (old < data.size) notifyItemChanged(old)
        if (index < data.size) notifyItemChanged(index)
    }

    fun setSelectedPosition(index: Int) = setSelectedIndex(index)

    override fun convert(holder: BaseViewHolder, item: Video) {
        val position = getItemPosition(item)
        val name = holder.getView<TextView>(R.id.tv_name)
        name.text = item.title
        val color = if (position == selectedPosition) R.color.dialog1Text else R.color.dialog1TextInverted
        name.setTextColor(ContextCompat.getColor(context, color))
        name.alpha = if (vipIndexes.contains(position)) 0.5f else 1f
    }
}
