/*
 * Only a video's first cover is used. Loading is skipped when that cover is missing, blank or
 * listed among AppState's blocked covers. Otherwise Glide center-crops it into the row's image and
 * shows a placeholder while it loads.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Grid of titles similar to the one on the detail screen: cover and title. */
class SimilarAdapter(list: List<Video>) : ListAdapter<Video, BaseViewHolder>(R.layout.item_detail_similar, ArrayList(list)) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.getView<TextView>(R.id.tv_title).text = item.title
        val cover = item.cover?.firstOrNull()
        // Covers the app has blocked are not loaded.
        if (!cover.isNullOrBlank() && !AppState.instance.getBlockedCovers().contains(cover)) {
            Glide.with(context).load(cover).centerCrop().placeholder(R.drawable.ic_empty_drop)
                .into(holder.getView<ImageView>(R.id.iv_cover))
        }
    }
}
