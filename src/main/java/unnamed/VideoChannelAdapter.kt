/*
 * Keeps the source rows together with a map from source id to that source's video; addChannel
 * fills both at once. The selected row index is tracked here, and when it changes only the old and
 * new rows are redrawn.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The other sources found for the TV detail screen's video (one source per row, by name), each
 * with the video it holds there (videos, by source id); the source in use is highlighted.
 */
class VideoChannelAdapter(data: MutableList<ChannelItem>) : ListAdapter<ChannelItem, BaseViewHolder>(R.layout.item_source_name, data) {
    /**
     * Keyed by ChannelItem.id; a later addChannel with the same id replaces the stored video.
     */
    val videos = HashMap<Long, Video>()
    private var selected: Int = 0

    val selectedIndex: Int
        get() = selected

    fun setSelectedIndex(index: Int) {
        val old = selected
        selected = index
        // Each row is redrawn only if its index is below the list size, so a selection past the
        // end changes the state without a redraw.
        if (old < data.size) notifyItemChanged(old)
        if (index < data.size) notifyItemChanged(index)
    }

    /** Adds the source with its video, once per source. */
    fun addChannel(channel: ChannelItem, video: Video) {
        // The map is updated even when the row already exists, so the newest video wins while the
        // row keeps the name it was first added with.
        videos[channel.id] = video
        if (data.none { it.id == channel.id }) {
            addData(channel)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChannelItem) {
        val name = holder.getView<TextView>(R.id.source_name)
        name.text = item.name
        // getItemPosition finds the item in data, and that position is compared with the selected
        // index.
        val color = if (getItemPosition(item) == selected) R.color.dialog1Text else R.color.dialog1TextInverted
        name.setTextColor(ContextCompat.getColor(context, color))
    }
}
