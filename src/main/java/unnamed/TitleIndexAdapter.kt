/*
 * Draws each channel name, with a highlight for the selected row and half opacity for locked rows.
 * selectIndex and setLockedItems change that state and then redraw.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The channel grid of the TV screen's drawer (TvTitleIndexPopup): the current channel is highlighted
 * and channels locked for non-VIP users (1-based numbers) are dimmed.
 */
class TitleIndexAdapter(data: List<Video>) : ListAdapter<Video, BaseViewHolder>(R.layout.item_tv, data) {
    private var lockedItems: List<Int> = ArrayList()
    private var selected: Int = -1

    fun setLockedItems(items: ArrayList<Int>) {
        lockedItems = items
        notifyDataSetChanged()
    }

    /** Highlights the row at index and redraws the old and new rows. */
    fun selectIndex(index: Int) {
        val old = selected
        selected = index
        // Out-of-range indices, such as the initial -1, are skipped, so selecting -1 only redraws
        // the old row.
        if (old in data.indices) notifyItemChanged(old)
        if (index in data.indices) notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: Video) {
        // getItemPosition finds the item in data; equal duplicate items resolve to the first one's
        // index.
        val position = getItemPosition(item)
        val name = holder.getView<TextView>(R.id.tv_name)
        name.text = item.title
        val color = if (position == selected) R.color.dialog1Text else R.color.dialog1TextInverted
        name.setTextColor(ContextCompat.getColor(context, color))
        // lockedItems holds 1-based numbers, so row 0 is dimmed when the list contains 1.
        name.alpha = if (lockedItems.contains(position + 1)) 0.5f else 1f
    }
}
