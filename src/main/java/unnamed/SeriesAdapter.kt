/*
 * Keeps two pieces of row state beside the item list: the selected position and the locked
 * positions. convert reads both on every bind. selectIndex moves the highlight by redrawing only
 * the old and the new row, while a new locked list redraws every row.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Episode row of the detail screen and its episode popup: the selected episode is highlighted, locked (VIP) episodes carry a badge. */
class SeriesAdapter(list: List<Media>) : ListAdapter<Media, BaseViewHolder>(R.layout.item_detail_series, ArrayList(list)) {
    /** Position of the episode playing. */
    var selectedIndex: Int = 0
    /**
     * Held as its own copy, so later changes to the caller's list do not reach the badges until
     * setLockedIndexes is called again.
     */
    private var lockedIndexes: List<Int> = ArrayList()

    /** Moves the highlight to index, redrawing the old and the new row. */
    fun selectIndex(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    fun setCurrentPosition(index: Int) = selectIndex(index)

    /** Positions that need VIP. */
    fun setLockedIndexes(list: List<Int>) {
        lockedIndexes = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setVipPositions(list: List<Int>) = setLockedIndexes(list)

    override fun convert(holder: BaseViewHolder, item: Media) {
        // The position is looked up from the item in the adapter's data; for example, an untitled
        // item at position 0 is labelled "1".
        val position = getItemPosition(item)
        val name = holder.getView<TextView>(R.id.item_name)
        // An untitled episode shows its number.
        name.text = if (item.title.isBlank()) (position + 1).toString() else item.title
        name.setTextColor(ContextCompat.getColor(context, if (position == selectedIndex) R.color.colorOneValue else R.color.colorText))
        holder.getView<View>(R.id.iv_vip).visibility = if (lockedIndexes.contains(position)) View.VISIBLE else View.GONE
    }
}
