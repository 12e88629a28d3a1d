/*
 * Binder for bookmark rows: onCreateViewHolder inflates the view binding and keeps it in the root
 * tag, convert fills it in, and onClick opens the address.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.activity.WebNavCommonActivity
import com.obvador.framework.databinding.ItemWebBinding

/** Draws one web bookmark (title and address); a tap reopens it in the in-app browser. */
class WebFavItemDelegate : BaseItemBinder<WebFavEntity, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemWebBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Rows here have no delete button; WebFavListFragment deletes all bookmarks at once.
        binding.deleteBtn.visibility = View.GONE
        binding.root.tag = binding
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: WebFavEntity) {
        // The cast depends on the tag set in onCreateViewHolder.
        val binding = holder.itemView.tag as ItemWebBinding
        // A null or blank title falls back to the address.
        binding.title.text = if (data.title.isNullOrBlank()) data.url else data.title
        binding.info.text = data.url
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: WebFavEntity, position: Int) {
        // With no address, the tap does nothing.
        val url = data.url ?: return
        WebNavCommonActivity.Companion().start(view.context, url)
    }
}
