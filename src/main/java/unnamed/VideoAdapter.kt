/*
 * Binds a mixed list of Catalog, Episode, Video or any other object to item_video rows that show
 * only a title. It swaps the library's default load-more module for LoadMoreHelper so callers can
 * reach that module with its own type. The item click listener is set once, at construction.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/**
 * Grid of short videos (SmallVideoListFragment, YouGuoVideoListFragment) with load-more paging; a
 * tap on an item goes to the listener given at creation.
 */
class VideoAdapter(listener: OnItemClickListener?) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_video), LoadMoreModule {

    /** The load-more switches of the list. */
    class LoadMoreHelper(adapter: BaseQuickAdapter<*, *>) : BaseLoadMoreModule(adapter) {
        /**
         * Gives callers a named way to set the library's load-more listener.
         */
        fun setOnLoadListener(listener: OnLoadMoreListener?) = setOnLoadMoreListener(listener)
    }

    init {
        // With a null listener, taps on items are left unhandled.
        setOnItemClickListener(listener)
    }

    /**
     * The library calls this to build the module behind loadMoreModule; returning LoadMoreHelper
     * here is what lets the cast in getLoadMoreHelper succeed.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        LoadMoreHelper(baseQuickAdapter)

    fun getLoadMoreHelper(): LoadMoreHelper = loadMoreModule as LoadMoreHelper

    /** Replaces the shown items. */
    fun setItems(items: MutableList<Any>?) = setList(items)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A Catalog with a null title falls back to its name; any type outside these three falls
        // back to toString().
        val name = when (item) {
            is Catalog -> item.title ?: item.name
            is Episode -> item.title
            is Video -> item.title
            else -> item.toString()
        }
        holder.setText(R.id.tv_title, name)
    }
}
