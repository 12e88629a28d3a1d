/*
 * An item binder that builds each header row in code as a full-width TextView and sets the item's
 * title when the row is bound. The nested Factory supplies the DiffUtil comparisons for header
 * items.
 */
package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a SectionHeaderItem as a bold title line (the row the sticky-header layout pins). */
class SectionHeaderDelegate : BaseItemBinder<SectionHeaderItem, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val title = TextView(parent.context)
        // 12dp converted to pixels and truncated: at density 3 this gives 36 px on the sides and
        // top and 18 px at the bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding, padding, padding / 2)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // font file.
        title.paint.isFakeBoldText = true
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(title)
    }

    /**
     * itemView is always the TextView built in onCreateViewHolder, so the cast holds.
     */
    override fun convert(holder: BaseViewHolder, data: SectionHeaderItem) {
        (holder.itemView as TextView).text = data.title
    }

    /** Two header rows are the same row when their titles match. */
    class Factory : DiffUtil.ItemCallback<SectionHeaderItem>() {
        /**
         * Identity is the title, so two headers with the same title count as the same row even
         * when they are separate objects.
         */
        override fun areItemsTheSame(oldItem: SectionHeaderItem, newItem: SectionHeaderItem): Boolean = oldItem.title == newItem.title

        /**
         * Contents are compared with SectionHeaderItem's equals; rows with the same title whose
         * contents differ are rebound in place.
         */
        override fun areContentsTheSame(oldItem: SectionHeaderItem, newItem: SectionHeaderItem): Boolean = oldItem == newItem
    }
}
