/*
 * Each group row is a vertical LinearLayout holding its own RecyclerView on a four-column grid,
 * with the inner list kept in the root's tag. convert rebuilds that inner list as one
 * NavSectionItem followed by the group's links, which NavSectionBinder and NavEntryBinder draw.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a web navigation group: its header, then its links in a four-column grid. */
class NavGroupBinder : BaseItemBinder<NavGroup, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val root = LinearLayout(parent.context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val list = RecyclerView(parent.context)
        list.layoutManager = GridLayoutManager(parent.context, 4)
        // With nested scrolling off, scrolling is left to the outer list.
        list.isNestedScrollingEnabled = false
        list.adapter = BinderAdapter(ArrayList()).apply {
            addItemBinder(NavSectionItem::class.java, NavSectionBinder(), null)
            addItemBinder(NavEntryItem::class.java, NavEntryBinder(), null)
        }
        (list.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the header takes the whole row
                return if ((list.adapter as BinderAdapter).data.getOrNull(position) is NavSectionItem) 4 else 1
            }
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // convert finds the inner list again through this tag.
        root.tag = list
        return BaseViewHolder(root)
    }

    override fun convert(holder: BaseViewHolder, data: NavGroup) {
        val list = holder.itemView.tag as RecyclerView
        val rows = ArrayList<Any>()
        rows.add(NavSectionItem(data.name))
        // A missing sort counts as 0, and equal values keep their given order. For example, sorts
        // 3, null, 1 come out as null, 1, 3.
        val entries = data.entries.sortedBy { it.sort ?: 0 }
        for (entry in entries) {
            rows.add(NavEntryItem(entry))
        }
        (list.adapter as BinderAdapter).setList(rows)
    }
}
