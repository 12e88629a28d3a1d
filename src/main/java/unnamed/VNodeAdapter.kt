/*
 * Draws one row per node and keeps a single current position. select moves that position and
 * redraws the old and new rows, and convert gives the row at that position the highlight colour.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Row of a video's nodes (line groups) on the detail screen; the node in use is highlighted. */
class VNodeAdapter(list: List<VNode>) : ListAdapter<VNode, BaseViewHolder>(R.layout.item_detail_series, ArrayList(list)) {
    @JvmField
    var currentPosition: Int = 0

    val selectedIndex: Int
        get() = currentPosition

    /** Moves the highlight to index, redrawing the old and the new row. */
    fun select(index: Int) {
        val old = currentPosition
        currentPosition = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    fun setCurrentPosition(index: Int) = select(index)

    override fun convert(holder: BaseViewHolder, item: VNode) {
        val position = getItemPosition(item)
        val name = holder.getView<TextView>(R.id.item_name)
        // A blank title falls back to the 1-based position, e.g. the third node with title " "
        // shows "3".
        name.text = if (item.title.isBlank()) (position + 1).toString() else item.title
        name.setTextColor(ContextCompat.getColor(context, if (position == currentPosition) R.color.colorOneValue else R.color.colorText))
    }
}
