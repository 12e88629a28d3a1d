/*
 * onAttach reads the source id. onViewCreated wires the ViewPager2 to the title navigator and
 * starts MovieAllInitDataBlock, which fills episodeMap; loadData then copies the map into pages.
 * pages is the one list both the page adapter and the title adapter read, so both are notified
 * together after it changes.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obvador.framework.databinding.FragmentMovieAllBinding
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Categories of one source (arg "enum" = source id): one page per category that
 * MovieAllInitDataBlock collects into episodeMap. The recommend entry (id "0") shows the source's
 * feature list, every other category its grid.
 */
class MovieAllFragment : LazyLoadFragment<FragmentMovieAllBinding>() {
    /** The source id the categories are loaded for. */
    var key: Long = 0
    /** Whether a category title is saved for this source, so only that one is shown. */
    var hasSavedValue = false
    /**
     * LinkedHashMap keeps the order in which categories were added, and that order becomes the tab
     * order; a repeated key keeps its first position.
     */
    val episodeMap = LinkedHashMap<String, Episode>()
    private val pages = ArrayList<Episode>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without the "enum" argument, key stays 0.
        if (arguments != null && requireArguments().containsKey("enum")) {
            key = requireArguments().getLong("enum")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = PageAdapter(this)
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = TitleAdapter()
        binding.magicIndicator.navigator = navigator
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the selected index is forwarded, so the highlighted title follows swipes
                // and title taps but does not slide with the drag.
                binding.magicIndicator.onPageSelected(position)
            }
        })
        lifecycleScope.launch { MovieAllInitDataBlock(this@MovieAllFragment).run() }
    }

    /** Shows the collected categories as pages. */
    public override fun loadData() {
        // Returns when there is no view, because binding needs one.
        if (view == null) return
        pages.clear()
        pages.addAll(episodeMap.values)
        (binding.viewPager.adapter as PageAdapter).notifyDataSetChanged()
        binding.magicIndicator.navigator?.notifyDataSetChanged()
    }

    inner class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pages.size

        /**
         * Stable ids come from title plus source: a title "Action" with key 5 hashes "Action5".
         * Two categories with the same title get the same id.
         */
        override fun getItemId(position: Int): Long = (pages[position].title + key).hashCode().toLong()

        /**
         * Must agree with getItemId so FragmentStateAdapter can tell which kept fragments still
         * have a page after loadData.
         */
        override fun containsItem(itemId: Long): Boolean = pages.any { (it.title + key).hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            val episode = pages[position]
            // The recommend page gets the feature fragment with only the source id; every other
            // page gets a grid fed with just its own category.
            if (episode.id == "0") {
                val fragment = MovieAllFeatureFragment()
                fragment.arguments = Bundle().apply { putLong("enum", key) }
                return fragment
            }
            return MovieCommonFragment.newInstance(key, listOf(episode))
        }
    }

    inner class TitleAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int = pages.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(context)
            title.text = pages[index].title
            title.setNormalColor(Color.GRAY)
            title.setSelectedColor(Color.WHITE)
            title.setOnClickListener { binding.viewPager.currentItem = index }
            return title
        }

        /**
         * No indicator is drawn under the titles; only their colours mark the selection.
         */
        override fun getIndicator(context: Context): IPagerIndicator? = null
    }

    companion object {
        fun newInstance(sourceId: Long): MovieAllFragment {
            val fragment = MovieAllFragment()
            fragment.arguments = Bundle().apply { putLong("enum", sourceId) }
            return fragment
        }
    }
}
