/*
 * Lists Media sources in a RecyclerView, showing one current index by text colour and marking
 * chosen positions with a dot. Callers move the highlight with updateSelectedIndex and add dots
 * with markSelected. markPending records positions without redrawing, and clearSelections empties
 * both lists and redraws the rows that had dots. convert reads selectedIndex and selectedPositions
 * when it binds each row, so changes appear only after notifyItemChanged.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList

open class SourceSelectAdapter(data: MutableList<Media>) :
    ListAdapter<Media, BaseViewHolder>(R.layout.item_source_select, data), com.chad.library.adapter.base.module.LoadMoreModule {
    var selectedPositions: ArrayList<Int> = ArrayList()
    val pendingPositions: ArrayList<Int> = ArrayList()
    var selectedIndex: Int = 0
    fun updateSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index
        // Both rows are redrawn only when the new index is inside data; otherwise selectedIndex
        // changes without any refresh.
        if (index < data.size) {
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectedIndex)
        }
    }

    fun clearSelections() {
        // Positions are copied before clearing so the rows that showed a dot can still be redrawn
        // afterwards.
        val copy = ArrayList<Int>()
        copy.addAll(selectedPositions)
        selectedPositions.clear()
        pendingPositions.clear()
        for (position in copy) {
            if (position < data.size) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Reads the name straight from the bound view, so a position with no holder, such as one off
     * screen, throws on the cast and yields an empty string.
     */
    fun getItemText(position: Int): String {
        try {
            val holder =
                recyclerView?.findViewHolderForLayoutPosition(
                    position
                ) as BaseViewHolder?
            return (holder?.getViewOrNull<View>(R.id.tv_name) as TextView)
                .getText().toString()
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * Unlike markSelected, this requests no redraw, since convert does not look at pending
     * positions.
     */
    fun markPending(position: Int) {
        if (position < data.size) {
            pendingPositions.add(position)
        }
    }

    fun markSelected(position: Int) {
        if (position < data.size) {
            selectedPositions.add(position)
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Media) {
        val sn = getItemPosition(item)
        // A blank source name falls back by position: 0 shows the main-source string, and 3 shows
        // the playlist string followed by "[3]".
        val sourceName = if (!item.sourceName.isBlank())
                item.sourceName
            else
                (if (sn == 0) FrameworkData.context.getString(R.string.source_main)
                else FrameworkData.context.getString(R.string.playlist) + "[" + sn + "]")
        // Any non-zero type appends the remote label in parentheses.
        val fName = if (item.type != 0)
            "$sourceName(${FrameworkData.context.getString(R.string.remote)})"
        else sourceName
        holder.getView<TextView>(R.id.tv_name).setText(fName)
        if (getItemPosition(item) == selectedIndex) {
            holder.getView<TextView>(R.id.tv_name)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dialog1Text
                    )
                )
        } else {
            holder.getView<TextView>(R.id.tv_name)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.dialog1TextInverted
                    )
                )
        }
        // A row gets its dot from its position in the list, not from the item.
        if (selectedPositions.contains(sn)) {
            holder.getView<View>(R.id.point).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.point).visibility = View.GONE
        }
    }
}
