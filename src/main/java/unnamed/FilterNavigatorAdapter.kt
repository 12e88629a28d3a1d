/*
 * Feeds a CommonNavigator one title per value, gray normally and white when selected, with no
 * indicator drawn. A tap stores the value in fragment.filters under this row's key, moves the
 * selection and reloads the list.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** One filter row of the Douban list (key: genres, countries, ...): a tap sets that value and reloads. */
class FilterNavigatorAdapter(
    private val values: List<String>,
    private val fragment: MovieListFragment,
    private val key: String,
    private val navigator: CommonNavigator,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = values.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = SimplePagerTitleView(context)
        title.text = values[index]
        title.setNormalColor(Color.GRAY)
        title.setSelectedColor(Color.WHITE)
        title.setOnClickListener {
            // Each row owns one key, so the new value replaces the row's earlier choice: with key
            // genres and values All and Drama, a tap on index 1 sets filters[genres] to Drama.
            fragment.filters[key] = values[index]
            navigator.onPageSelected(index)
            fragment.refreshData()
        }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null
}
