/*
 * Plugs the column binder into the multi-type adapter, reusing VideoColumnBinder's holder and
 * wrapping the item's videos in a new VideoColumn on each bind.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a VideoListItem (the videos of a short page merged) as one grid; a tap goes to the callback. */
class GridItemDelegate(callback: VideoItemCallback) : BaseItemBinder<VideoListItem, BaseViewHolder>() {
    /**
     * Built once with the callback's column count and shared by every row this delegate draws.
     */
    private val columnBinder = VideoColumnBinder(callback.columns)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        columnBinder.onCreateViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, data: VideoListItem) =
        columnBinder.convert(holder, VideoColumn(videos = data.videos))
}
