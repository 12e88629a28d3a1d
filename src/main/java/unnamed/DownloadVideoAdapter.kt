/*
 * Keeps the playing index in selectedPosition; setSelectedPosition moves it, and convert colours
 * each row by comparing the row's position against it.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The downloaded episodes of the offline player; the row of the episode playing is highlighted.
 */
class DownloadVideoAdapter(data: MutableList<DownloadVideo>) :
    ListAdapter<DownloadVideo, BaseViewHolder>(R.layout.item_episode_selectable, data) {
    /** Position of the episode playing. */
    @JvmField
    var selectedPosition: Int = 0

    /** Moves the highlight to index (both rows are redrawn). */
    fun setSelectedPosition(index: Int) {
        // Both the old and new rows must be notified, or the old one keeps its highlight; for
        // example, moving from 2 to 5 redraws rows 2 and 5.
        val oldIndex = selectedPosition
        selectedPosition = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: DownloadVideo) {
        val title = holder.getView<TextView>(R.id.tv_episode_index)
        // Shows the title followed by indexName in brackets, for example "Pilot(01)".
        title.text = "${item.title}(${item.indexName})"
        // The colour depends on position, so a recycled row is recoloured on every bind; a null
        // downloadUrl hides the badge, because the safe call gives null rather than true.
        val color = if (getItemPosition(item) == selectedPosition) R.color.colorOneValue else R.color.colorText
        title.setTextColor(ContextCompat.getColor(context, color))
        // Merged-or-not m3u8 downloads carry the badge.
        holder.getView<ImageView>(R.id.imgVip).visibility =
            if (item.downloadUrl?.contains(".m3u8") == true) View.VISIBLE else View.GONE
    }
}
