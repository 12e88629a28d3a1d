/*
 * Builds the movie home tab: a ViewPager2 of category pages with a title strip kept in step with
 * it. loadThemes refills themes from AppState for HOME_TYPE. ThemePagerAdapter.setData rebuilds
 * the shared pages list, and both the strip's title count and its titles read that list. Once
 * setData has run, title i names page i, page 0 is the recommend page and theme k sits at page k +
 * 1. A pager selection moves the strip, and a tap on a title sets the pager's current item, so
 * either side drives the other.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentMovieAllBinding
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Home tab of the movie catalogue: the recommend page, then one page per saved theme of the home type (at most 20), with a
 * title strip above the pager.
 */
class MovieHomeFragment : LazyLoadFragment<FragmentMovieAllBinding>() {
    val themes = ArrayList<Episode>()
    // The page titles, in page order
    @JvmField val pages = ArrayList<String>()
    lateinit var themePagerAdapter: ThemePagerAdapter
    lateinit var commonNavigator: CommonNavigator

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themePagerAdapter = ThemePagerAdapter(this)
        binding.viewPager.adapter = themePagerAdapter
        commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = TitleAdapter()
        binding.magicIndicator.navigator = commonNavigator
        // Two callbacks are registered: PageSelectionListener, and one that moves the title strip
        // to the selected page, so a swipe also changes the highlighted title.
        binding.viewPager.registerOnPageChangeCallback(PageSelectionListener(this))
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }
        })
        loadThemes()
    }

    override fun loadData() {
    }

    /** Reads the saved themes of the home type and shows them. */
    fun loadThemes() {
        // The list is cleared before the refill, so loading again never duplicates themes.
        themes.clear()
        // A null result from getThemes leaves themes empty instead of failing.
        AppState.instance.getThemes(HOME_TYPE)?.let { themes.addAll(it) }
        lifecycleScope.launch { ThemeChangeCoroutine(this@MovieHomeFragment) }
    }

    /** Records that the user opened a child page of this tab. */
    fun openChildPage(typeId: Long, child: String?) {
        // A null child is passed on as an empty string, so navigateToChild always gets a non-null
        // name.
        navigateToChild(typeId, child ?: "")
    }

    /** One category page per theme. */
    inner class ThemePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val items = ArrayList<Episode>()

        fun setData(list: List<Episode>) {
            items.clear()
            items.addAll(list)
            // pages is the fragment's list, which TitleAdapter also reads. It is rebuilt here
            // together with items so the strip and the pager agree: two themes give three titles
            // and a getItemCount of 3.
            pages.clear()
            // The recommend page leads, the saved themes follow
            pages.add(getString(R.string.recommend))
            list.forEach { pages.add(it.title) }
            notifyDataSetChanged()
        }

        /**
         * This is one more than the number of themes, for the leading recommend page; with no
         * themes the pager still has that one page.
         */
        override fun getItemCount(): Int = items.size + 1

        override fun createFragment(position: Int): Fragment {
            if (position == 0) return MovieRecommendFragment()
            // Positions from 1 map to items[position - 1], so position 3 opens the third theme.
            val theme = items[position - 1]
            return MovieCommonFragment.newInstance(theme.source, listOf(theme))
        }
    }

    /** The title strip: one tab per page; a tap moves the pager. */
    inner class TitleAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int = pages.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(context)
            title.text = pages[index]
            title.setNormalColor(Color.GRAY)
            title.setSelectedColor(Color.WHITE)
            // Each title view captures its own index, so a tap jumps the pager to that title's
            // page.
            title.setOnClickListener { binding.viewPager.currentItem = index }
            return title
        }

        /**
         * Returning null means no indicator is drawn; only the title colours mark the selection.
         */
        override fun getIndicator(context: Context): IPagerIndicator? = null
    }

    companion object {
        /** The theme type of the home tab. */
        const val HOME_TYPE = 1L
    }
}
