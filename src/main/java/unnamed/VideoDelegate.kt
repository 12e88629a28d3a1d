/*
 * Draws rows exactly as VideoColumnBinder does: view creation and binding both pass to one inner
 * binder built from callback.columns.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a VideoColumn row of a feature list as a grid of its videos; a tap goes to the callback. */
class VideoDelegate(callback: VideoItemCallback) : BaseItemBinder<VideoColumn, BaseViewHolder>() {
    /**
     * Taps go straight to callback.columns, which is also where VideoItemCallback.onVideoClick
     * forwards.
     */
    private val columnBinder = VideoColumnBinder(callback.columns)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        columnBinder.onCreateViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, data: VideoColumn) = columnBinder.convert(holder, data)
}
