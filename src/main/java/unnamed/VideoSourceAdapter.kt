/*
 * Adapter for the source row: selectIndex moves the highlight, and convert colours each row by
 * comparing its position with selectedIndex.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The detail screen's row of sites that carry the same title; the site in use is highlighted. */
class VideoSourceAdapter(list: List<VideoSourceItem>) :
    ListAdapter<VideoSourceItem, BaseViewHolder>(R.layout.item_detail_source, ArrayList(list)) {
    /**
     * Starts at 0, the first site.
     */
    var selectedIndex: Int = 0

    fun selectIndex(index: Int) {
        // Both the old and the new row are redrawn so the highlight moves; for example, going from
        // 2 to 5 redraws rows 2 and 5.
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    /** Inserts item at index. */
    fun add(index: Int, item: VideoSourceItem) = addData(index, item)

    override fun convert(holder: BaseViewHolder, item: VideoSourceItem) {
        // The position is looked up from the item itself, then compared with selectedIndex.
        val position = getItemPosition(item)
        val name = holder.getView<TextView>(R.id.source_name)
        name.text = AppState.instance.getSourceName(item.video.source)
        name.setTextColor(ContextCompat.getColor(context, if (position == selectedIndex) R.color.colorOneValue else R.color.colorText))
        holder.getView<TextView>(R.id.series).text = item.sources
    }
}
