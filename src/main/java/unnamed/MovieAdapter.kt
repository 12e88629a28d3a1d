package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/**
 * Grid of a movie source's themes and catalog entries (MovieCommonFragment). Each Catalog shown is
 * handed to onCatalog so the fragment can group it by type.
 */
class MovieAdapter(private val onCatalog: (Catalog) -> Unit) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_text), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val name = when (item) {
            is Episode -> item.title
            is Catalog -> {
                onCatalog(item)
                item.title ?: item.name
            }
            else -> item.toString()
        }
        holder.setText(R.id.nameTv, name)
    }
}
