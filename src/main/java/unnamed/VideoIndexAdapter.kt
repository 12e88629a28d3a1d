/*
 * Binds items of any type: a Video shows its title and anything else its toString(). The row whose
 * position equals selectedPosition gets the highlight colour.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The index grid of TvVideoIndexPopup: one row per entry (a video by its title), the selected one highlighted. */
class VideoIndexAdapter(data: MutableList<Any>) : ListAdapter<Any, BaseViewHolder>(R.layout.item_tv, data) {
    /**
     * Set from outside, for example by VideoIndexClickListener, which must also redraw the
     * affected rows; the adapter does not redraw itself.
     */
    @JvmField
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        val name = holder.getView<TextView>(R.id.tv_name)
        name.text = (item as? Video)?.title ?: item.toString()
        val color = if (getItemPosition(item) == selectedPosition) R.color.dialog1Text else R.color.dialog1TextInverted
        name.setTextColor(ContextCompat.getColor(context, color))
    }
}
