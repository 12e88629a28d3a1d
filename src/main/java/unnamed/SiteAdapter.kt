/*
 * One adapter serves several site types. convert takes the name from a MovieSite, Site or
 * SiteBean, falls back to toString, and marks a row activated when its item is in selectedItems.
 * Implementing LoadMoreModule and overriding addLoadMoreModule makes the adapter's load-more
 * module a SiteLoadMoreModule, which is what lets the cast in loadMoreModule() succeed.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/** List of sites (user MovieSites or source SiteBeans): the site name and an action button (other_sites). */
class SiteAdapter(list: MutableList<*>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_movie_site, list as MutableList<Any>?), LoadMoreModule {

    /** Load-more switches of the site list. */
    class SiteLoadMoreModule(adapter: BaseQuickAdapter<*, *>) : BaseLoadMoreModule(adapter) {
        fun setLoadMoreEnabled(enabled: Boolean) {
            isEnableLoadMore = enabled
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        SiteLoadMoreModule(baseQuickAdapter)

    fun loadMoreModule(): SiteLoadMoreModule = loadMoreModule as SiteLoadMoreModule

    /**
     * JvmName gives Java callers itemClickListener() as both getter and setter, backed by the
     * adapter's own item click listener; the child-click pair below works the same way.
     */
    var itemClickListener: OnItemClickListener?
        @JvmName("itemClickListener") get() = getOnItemClickListener()
        @JvmName("itemClickListener") set(value) = setOnItemClickListener(value)

    var onItemChildClickListener: OnItemChildClickListener?
        @JvmName("itemChildClickListener") get() = getOnItemChildClickListener()
        @JvmName("itemChildClickListener") set(value) = setOnItemChildClickListener(value)

    /** Sites chosen in a multi-choice list (SitesChooseSelectPopup), in the order chosen; their rows are activated. */
    val selectedItems = ArrayList<Any>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Membership is tested with equals and read only while binding, so after selectedItems
        // changes the rows must be redrawn before the activated state follows.
        holder.itemView.isActivated = item in selectedItems
        val name = when (item) {
            is MovieSite -> item.name
            is Site -> item.name
            is SiteBean -> item.name
            else -> item.toString()
        }
        holder.setText(R.id.tv_title, name)
    }
}
