/*
 * Each VideoColumn row holds a nested RecyclerView. On every bind, convert gives it a new
 * GridLayoutManager with the factory's span count and a new GridAdapter over a copy of the
 * column's videos, and sends item taps to factory.onVideoClick. GridAdapter fills each cell with
 * the title and the first cover, loaded with Glide unless that URL is in AppState's noShowPicUrls.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a VideoColumn row as a grid of its videos (cover and title); a tap goes to factory. */
class VideoColumnBinder(private val factory: ColumnBinderFactory) : BaseItemBinder<VideoColumn, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vodsource, parent, false))

    override fun convert(holder: BaseViewHolder, data: VideoColumn) {
        val grid = holder.getView<RecyclerView>(R.id.grid_rv)
        // A new manager and adapter are set on each bind, so a recycled row never keeps the
        // previous column's grid.
        grid.layoutManager = GridLayoutManager(holder.itemView.context, factory.spanCount)
        // toMutableList copies, so changes to the adapter's list never touch data.videos.
        val adapter = GridAdapter(data.videos.toMutableList())
        // The tapped video is read from this grid's own adapter by position.
        adapter.setOnItemClickListener { _, _, position -> factory.onVideoClick(adapter.getItem(position)) }
        grid.adapter = adapter
    }

    /** One video: its first cover and its title. */
    private class GridAdapter(videos: MutableList<Video>) :
        BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video_list, videos) {
        override fun convert(holder: BaseViewHolder, item: Video) {
            holder.setText(R.id.title, item.title)
            val cover = item.cover?.firstOrNull()
            // Cancels any pending load on the recycled view and clears its image first, so a cell
            // without a usable cover never shows another video's picture.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.cover_iv))
            if (!cover.isNullOrEmpty() && !AppState.instance.noShowPicUrls.contains(cover)) {
                Glide.with(context).load(cover).centerCrop().into(holder.getView<ImageView>(R.id.cover_iv))
            }
        }
    }
}
