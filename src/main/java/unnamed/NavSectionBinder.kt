/*
 * Builds the header in code as a bare bold TextView, with no layout file. convert only sets its
 * text to the group's name.
 */
package unnamed

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws the header row of a web navigation group. */
class NavSectionBinder : BaseItemBinder<NavSectionItem, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val title = TextView(parent.context)
        title.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Keeps the current typeface and only adds bold to it.
        title.setTypeface(title.typeface, Typeface.BOLD)
        // This is 12dp in pixels: at density 2.0 it is 24px, and the bottom padding gets half of
        // that, 12px.
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        title.setPadding(pad, pad, pad, pad / 2)
        return BaseViewHolder(title)
    }

    override fun convert(holder: BaseViewHolder, data: NavSectionItem) {
        (holder.itemView as TextView).text = data.title
    }
}
