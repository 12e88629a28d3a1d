/*
 * Lists DownloadVideo episodes with one highlighted row, loads each cover through Glide, and shows
 * a badge on rows whose download URL contains ".m3u8". setSelectedPosition stores the new index
 * and rebinds both the old and new rows, so convert can recolor each one by comparing its position
 * with selectedIndex.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectableEpisodeAdapter(data: MutableList<DownloadVideo>) :
    BaseQuickAdapter<DownloadVideo, BaseViewHolder>(R.layout.item_episode_selectable, data), LoadMoreModule {
    /**
     * 选中位置
     */
    private var selectedIndex: Int = 0

    /**
     * Both rows are refreshed so the old one loses its highlight. If index equals the old index,
     * the same row is notified twice.
     */
    fun setSelectedPosition(index:Int){
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: DownloadVideo) {
        val videoBean = item as DownloadVideo
        holder.getView<TextView>(R.id.tv_episode_index).text = "${videoBean.title}(${videoBean.indexName})"
        // The row's position comes from getItemPosition on the item, and position 0 starts out
        // selected.
        if (getItemPosition(videoBean) == selectedIndex) {
            holder.getView<TextView>(R.id.tv_episode_index).setTextColor(ContextCompat.getColor(context, R.color.colorOneValue))
        } else {
            holder.getView<TextView>(R.id.tv_episode_index).setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }
        // Clearing first stops an earlier request for a recycled view from loading into it. Covers
        // listed in noShowPicUrls are left with no image.
        Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_episode))
        if (AppState.instance.noShowPicUrls.contains(videoBean.coverUrl).not()){
            val requestManager = Glide.with(context)
            requestManager.applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.DATA
            ).centerCrop())
            requestManager.load(videoBean.coverUrl).centerCrop().placeholder(R.drawable.ic_empty_drop).into(holder.getView<ImageView>(R.id.iv_episode))
        }
        if (videoBean.downloadUrl.contains(".m3u8")){

            holder.getView<ImageView>(R.id.imgVip).visibility = View.VISIBLE

        }else{
            holder.getView<ImageView>(R.id.imgVip).visibility = View.GONE
        }
    }
}
