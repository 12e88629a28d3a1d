/*
 * Uses view binding inside the multi-type adapter. The binding is inflated once per holder and
 * kept in the root view's tag, and convert reads it back instead of looking views up.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.databinding.ItemWebBinding

/** Draws one web history entry (title and address); a tap goes to the history listener. */
class HistoryItemDelegate(private val listener: HistoryListener) : BaseItemBinder<WebHistoryEntity, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemWebBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Hidden at creation and never shown again, because convert does not touch it.
        binding.deleteBtn.visibility = View.GONE
        binding.root.tag = binding
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: WebHistoryEntity) {
        val binding = holder.itemView.tag as ItemWebBinding
        // A null or blank title falls back to the url, so the address can appear on both lines.
        binding.title.text = if (data.title.isNullOrBlank()) data.url else data.title
        binding.info.text = data.url
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: WebHistoryEntity, position: Int) {
        listener.onItemClick(data)
    }
}
