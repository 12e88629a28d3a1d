/*
 * Binds each Video row: it sets the title text, then loads the first cover URL into the row's
 * image with Glide. Implementing LoadMoreModule gives the adapter the loadMoreModule that
 * YGSearchListActivity switches on and off.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/** List adapter of one source's search results (YGSearchListActivity): cover and title of each video, with load-more. */
class SearchResultAdapter(data: MutableList<Video>) :
    BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_search_result, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.setText(R.id.tv_title, item.title)
        val cover = item.cover?.firstOrNull()
        val image = holder.getView<ImageView>(R.id.iv_cover)
        // Recycled rows still hold the previous image, so a null or blank cover clears the image
        // explicitly.
        if (cover.isNullOrBlank()) {
            image.setImageDrawable(null)
        } else {
            Glide.with(image).load(cover).into(image)
        }
    }
}
