/*
 * Both entry points end in deleteAt, which removes the entry from the database and from the
 * fragment's list. It then redraws the strip and its title.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.lxj.xpopup.interfaces.OnSelectListener
import timber.log.Timber

/**
 * Recent-videos strip of the profile tab: a long press deletes that history entry; the
 * history options list (0 play, 1 delete) acts on the most recent entry.
 */
class OptionSelectListener(private val fragment: MineFragment) : OnSelectListener, OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        deleteAt(position)
        // Returning true consumes the long press.
        return true
    }

    override fun onSelect(position: Int, text: String?) {
        when (position) {
            // Nothing happens when the list is empty or its first entry is not a HistoryVideoDb.
            0 -> (fragment.lastVideos.firstOrNull() as? HistoryVideoDb)?.let { InputSubmitListener.play(fragment, it) }
            1 -> deleteAt(0)
        }
    }

    private fun deleteAt(position: Int) {
        // An out-of-range position or an item of another type ends here.
        val item = fragment.lastVideos.getOrNull(position) as? HistoryVideoDb ?: return
        try {
            AppState.daoSession?.historyVideoDbDao?.delete(item)
        } catch (e: Exception) {
            Timber.e(e)
        }
        fragment.lastVideos.removeAt(position)
        fragment.lastVideosAdapter?.setList(fragment.lastVideos)
        fragment.updateLastVideoTitle()
    }
}
