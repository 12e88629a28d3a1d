/*
 * One-layout adapter over mixed items: convert picks the label by runtime type, and for a Catalog
 * it also reports the item to onCatalog while binding. Clicks open the detail screen only for
 * Video items.
 */
package unnamed

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/**
 * Grid of a movie source's themes and catalog entries (MovieCommonFragment). Each Catalog shown is
 * handed to onCatalog so the fragment can group it by type; a Video shows its title and opens its detail.
 */
class MovieAdapter(private val onCatalog: (Catalog) -> Unit) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_text), LoadMoreModule {

    init {
        // A video opens its detail screen
        setOnItemClickListener { _, view, position ->
            val video = getItem(position) as? Video ?: return@setOnItemClickListener
            // The video travels as a Gson JSON string, and the extras start it at episode 0,
            // position 0 and not as live.
            view.context.startActivity(Intent().setClassName(view.context, "com.obvador.framework.activity.MovieDetailActivity")
                .putExtra("video", Gson().toJson(video)).putExtra("playIndex", 0).putExtra("playPosition", 0L).putExtra("isLive", false))
        }
    }

    /** Empties the grid. */
    fun clear() = data.clear()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val name = when (item) {
            is Episode -> item.title
            is Catalog -> {
                // Runs on every bind, so a Catalog that is scrolled off and back is reported
                // again.
                onCatalog(item)
                item.title ?: item.name
            }
            is Video -> item.title
            else -> item.toString()
        }
        holder.setText(R.id.nameTv, name)
    }
}
