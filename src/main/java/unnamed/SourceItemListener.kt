/*
 * Every child click, whichever child view was tapped, passes its row position and true to the play
 * screen's onSourceSelected.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** Source (line) clicks of the play screen: plays the clicked source. */
class SourceItemListener(private val fragment: MoviePlayFragment, private val kind: Int) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.onSourceSelected(position, true)
    }
}
