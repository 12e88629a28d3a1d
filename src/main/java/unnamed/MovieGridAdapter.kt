/*
 * convert fills three text rows, showing a null title, cast or directors as empty text. It loads
 * the cover with Glide unless the address is blank or listed in AppState.instance.noShowPicUrls.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Grid of Douban movies (MovieListFragment): cover, title, cast and directors; pages with load-more. */
class MovieGridAdapter(items: ArrayList<DoubanMovie>) :
    BaseQuickAdapter<DoubanMovie, BaseViewHolder>(R.layout.douban_movie_item, items), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DoubanMovie) {
        holder.setText(R.id.title, item.title ?: "")
        holder.setText(R.id.tv_actor, item.casts?.joinToString(" ") ?: "")
        holder.setText(R.id.tv_director, item.directors?.joinToString(" ") ?: "")
        val cover = item.cover
        // Clearing first stops a recycled cell from keeping, or later receiving, the previous
        // item's cover when this item loads none.
        Glide.with(context).clear(holder.getView<ImageView>(R.id.movie_bg))
        if (!cover.isNullOrEmpty() && !AppState.instance.noShowPicUrls.contains(cover)) {
            Glide.with(context).load(cover).centerCrop().into(holder.getView<ImageView>(R.id.movie_bg))
        }
    }
}
