/*
 * Builds tab titles for a CommonNavigator from the keys of the fragment's movieTopMap. A tap
 * records the chosen key, moves the navigator's selection and asks the fragment to refresh its
 * list. Tab positions follow the map's iteration order, so the count, titles and clicks agree only
 * while that order holds.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The column tabs of the top list: one per column name; a tap shows that column's videos. */
class ColumnNavigatorAdapter(
    private val fragment: MovieTopFragment,
    private val navigator: CommonNavigator,
) : CommonNavigatorAdapter() {
    /**
     * Read again on every call, so a tap sees the map as it is now; getOrNull turns an index past
     * its end into an empty title or an ignored tap.
     */
    private fun keys(): List<String> = fragment.movieTopMap.keys.toList()

    override fun getCount(): Int = fragment.movieTopMap.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = SimplePagerTitleView(context)
        title.text = keys().getOrNull(index) ?: ""
        title.setNormalColor(Color.GRAY)
        title.setSelectedColor(Color.WHITE)
        title.setOnClickListener {
            val key = keys().getOrNull(index) ?: return@setOnClickListener
            // selectedKey is set before refreshList so the refresh shows the newly chosen column.
            fragment.selectedKey = key
            navigator.onPageSelected(index)
            MovieTopFragment.refreshList(fragment)
        }
        return title
    }

    /**
     * With no indicator, the selected tab shows only by its white title.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
