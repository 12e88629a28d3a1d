/*
 * One listener type that serves several callback interfaces. Each callback acts only for the kind
 * values it handles and does nothing for the others, so target must be of the type that kind names
 * or the cast fails.
 */
package unnamed

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvador.framework.activity.MetaListActivity
import com.obvador.framework.activity.MovieTopActivity
import com.obvador.framework.widget.HdPlayPopup

/**
 * Source choices on several screens; kind says which screen target is:
 * 1 favorites/history list (a tap on an item's inner view acts like a tap on the item),
 * 2 top list source picker, 3 detail screen's other-sources row, 4 download list's storage
 * permission answer, 5 the HD popup's source grid.
 */
class SourceItemClickListener(private val target: Any, private val kind: Int) :
    OnItemClickListener, OnItemChildClickListener, OnSelectListener, ActivityResultCallback<Boolean> {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                val fragment = target as MovieDetailFragment
                val sources = fragment.videoSourceAdapter
                // A missing row, or one that is not a VideoSourceItem, stops here and leaves the
                // highlighted source unchanged.
                val item = sources.getItemOrNull(position) as? VideoSourceItem ?: return
                sources.selectIndex(position)
                // The picked site's copy of the video replaces the current one and is loaded anew.
                fragment.changeVideo(item.video, true, true)
            }
            // Only the popup grid's highlight moves; nothing else is started here.
            5 -> (target as HdPlayPopup).sourceAdapter.selectIndex(position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 1) {
            val activity = target as MetaListActivity
            // The tapped child view, not the whole row, is passed on, and nothing happens if the
            // adapter has no item listener set.
            activity.adapter.getOnItemClickListener()?.onItemClick(adapter, view, position)
        }
    }

    override fun onSelect(position: Int, text: String?) {
        if (kind == 2) {
            val activity = target as MovieTopActivity
            // An index outside sourceList or an entry that is not a number is ignored; an Integer
            // 13 is stored and selected as 13L.
            val id = activity.sourceList.getOrNull(position) as? Number ?: return
            // Remembered so the next visit opens on the same source.
            KeyValueStore.setLongValue("movie_top_source", id.toLong())
            activity.selectSource(id.toLong())
        }
    }

    /** The storage permission answer: granted resumes the pending copy, refused explains why. */
    override fun onActivityResult(result: Boolean) {
        if (kind != 4) return
        val fragment = target as DownloadedVideoFragment
        val fileName = fragment.pendingFileName
        val item = fragment.pendingItem
        val callback = fragment.pendingCallback
        if (result) {
            // All three pending values must be present; if any of them is null, a granted
            // permission does nothing. They are not cleared here, so a later grant can use them
            // again.
            if (fileName != null && item != null && callback != null) {
                fragment.videoCopy2SD(fileName, item, callback)
            }
        } else {
            fragment.showStoreDialog()
        }
    }
}
