/*
 * Node taps start PlayNodeTask in the fragment's lifecycleScope. A picked speed is stored on the
 * fragment and shown in its label.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.coroutines.launch

/** MovieDetailFragment's node list taps (play that node) and the speed picked in the play settings. */
class NodeItemClickListener(private val fragment: MovieDetailFragment) : OnItemClickListener, PlayerSettingCallback {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap on the node that is already selected does nothing.
        if (position != fragment.vNodeAdapter.selectedIndex) {
            fragment.lifecycleScope.launch(block = PlayNodeTask(position, fragment))
        }
    }

    override fun onSpeedSelected(speed: Float) {
        fragment.speed = speed
        // The label uses the float's own text, so 1.5 shows "1.5" and 1 shows "1.0".
        fragment.setSpeedText(speed.toString())
    }
}
