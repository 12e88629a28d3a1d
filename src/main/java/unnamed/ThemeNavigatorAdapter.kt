/*
 * Supplies the navigator one title view per theme and reads the fragment's list live, so the count
 * and labels follow it; a tap records the theme, moves the navigator's selection, then reloads.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The theme tabs of the Douban list: a tap makes that theme current and reloads the list. */
class ThemeNavigatorAdapter(
    private val fragment: MovieListFragment,
    private val navigator: CommonNavigator,
) : CommonNavigatorAdapter() {
    /**
     * Read again whenever the navigator rebuilds, so the count tracks the current list.
     */
    override fun getCount(): Int = fragment.themeList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = SimplePagerTitleView(context)
        title.text = fragment.themeList[index]
        title.setNormalColor(Color.GRAY)
        title.setSelectedColor(Color.WHITE)
        title.setOnClickListener {
            fragment.currentTheme = fragment.themeList[index]
            // Selection is set directly on the navigator, which switches the titles between gray
            // and white.
            navigator.onPageSelected(index)
            fragment.refreshData()
        }
        return title
    }

    /**
     * Null means no indicator is drawn under the tabs.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
