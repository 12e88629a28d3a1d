/*
 * One object implements four list callbacks; each branches on kind and casts target to that
 * screen's type. A kind that doesn't match target's type fails with ClassCastException, and kinds
 * a callback doesn't list do nothing.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvador.framework.activity.MetaListActivity
import com.obvador.framework.activity.YGSearchListActivity
import com.obvador.framework.widget.MediaSourcePopup
import com.obvador.framework.widget.TvTitleIndexPopup

/**
 * List callbacks of several screens; kind says which screen target is:
 * 0 favorites/history load-more, 2 search results load-more, 5 video list pull-to-refresh,
 * 6 resolution picker of the TV detail screen, 7 source drawer and 8 episode drawer (the pick
 * goes to the drawer's caller and the drawer closes).
 */
class MediaSourceItemClickListener(private val target: Any, private val kind: Int) :
    OnLoadMoreListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnSelectListener {

    override fun onLoadMore() {
        when (kind) {
            0 -> (target as MetaListActivity).loadData(false)
            2 -> {
                val activity = target as YGSearchListActivity
                // Searches again with the keyword already on screen.
                activity.searchData(activity.keyword, false)
            }
        }
    }

    override fun onRefresh() {
        if (kind == 5) {
            (target as YouGuoVideoListFragment).startRefresh()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            7 -> {
                val popup = target as MediaSourcePopup
                // The pick goes to whatever listener the drawer was given, if any; the drawer
                // closes even when none is set.
                popup.itemClickListener?.onItemClick(adapter, view, position)
                popup.dismiss()
            }
            8 -> {
                val popup = target as TvTitleIndexPopup
                popup.listener?.onItemClick(adapter, view, position)
                popup.dismiss()
            }
        }
    }

    /** Resolution picker: entries follow the resolution map's order; playback goes on from where it is. */
    override fun onSelect(position: Int, text: String?) {
        if (kind != 6) return
        val fragment = target as TvCatalogDetailFragment
        // Position indexes the map's key order: with keys 480P, 720P, 1080P, position 1 gives
        // 720P; a position past the end returns without change.
        val resolution = fragment.mResolutionUrls.keys.elementAtOrNull(position) ?: return
        val url = fragment.mResolutionUrls[resolution] ?: return
        // The new resolution and the player's current position are stored on the fragment before
        // playUrl, which gets the same play index.
        fragment.mResolution = resolution
        fragment.mPlayPosition = fragment.binding.detailPlayer.currentPosition
        fragment.playUrl(url, fragment.mPlayIndex, true, false)
    }
}
