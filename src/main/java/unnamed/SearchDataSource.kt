/*
 * Handles item taps, keyed by kind; only kind 1 acts, and taps for any other kind are ignored. For
 * kind 1, a position with no item or an item that is not a Video ends the handler silently.
 * Otherwise it starts MovieDetailActivity for that video with the fixed arguments 5 and 12.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvador.framework.activity.MovieDetailActivity

/** Item tap on a search result list: kind 1 opens the tapped video's detail screen (from "search"). */
class SearchDataSource(private val owner: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val video = adapter.getItemOrNull(position) as? Video ?: return
                MovieDetailActivity.MovieDetailCompanion.startWithDefaults(view.context, video, 5, 12)
            }
        }
    }
}
