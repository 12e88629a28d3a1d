/*
 * Handles clicks on child views inside an episode row. Positions listed in the play screen's
 * skipIndices call selectEpisode only from the success callback of checkVipAndRun. Other positions
 * call it at once. Both paths pass true and false as the trailing arguments.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** Episode row clicks of the play screen: plays the clicked episode (VIP episodes ask first). */
class SeriesItemListener(private val fragment: MoviePlayFragment, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.skipIndices.contains(position)) {
            fragment.checkVipAndRun(1, object : SuccessCallback {
                override fun success() {
                    fragment.selectEpisode(position, true, false)
                }
            })
        } else {
            fragment.selectEpisode(position, true, false)
        }
    }
}
