/*
 * Handles a click on the navigator tab at index and reloads the owning fragment for it. When
 * fragmentIndex is 0, the fragment is treated as a MovieCommonFragment and restarts its init
 * coroutine, with the pending item at index as lastTheme. Any other value treats it as a
 * MovieTopFragment, selects the key at index in movieTopMap and refreshes its list. Both paths
 * show loading, mark the tab as selected and redraw the navigator.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class NavigatorTabClickListener(
    val fragment: LazyLoadFragment<*>,
    val index: Int,
    val navigator: CommonNavigator,
    val fragmentIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (fragmentIndex) {
            0 -> {
                fragment as MovieCommonFragment
                fragment.reload()
                fragment.statusLayoutManager.showLoading()
                fragment.mAdapter.clear()
                fragment.mAdapter.setList(ArrayList())
                fragment.lastTheme = fragment.pendingItems[this.index] as Episode
                fragment.startInitCoroutine()
                navigator.onPageSelected(index)
                navigator.adapter.notifyDataSetChanged()
            }
            else -> {
                fragment as MovieTopFragment
                // The tab index picks a key by its position in the map's key order.
                fragment.selectedKey = fragment.movieTopMap.keys.toList()[index]
                fragment.statusLayoutManager.showLoading()
                MovieTopFragment.refreshList(fragment)
                navigator.onPageSelected(index)
                navigator.adapter.notifyDataSetChanged()
                fragment.binding.recyclerView.scrollToPosition(0)
                (fragment.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
            }
        }
    }

}
