/*
 * Inflates an ItemWebBinding once per view holder and keeps it in the root's tag. After that,
 * convert only sets the name and URL texts, and onClick opens the URL in WebNavCommonActivity.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.activity.WebNavCommonActivity
import com.obvador.framework.databinding.ItemWebBinding

/** Draws one web navigation link; a tap opens it in the in-app browser. */
class NavEntryBinder : BaseItemBinder<NavEntryItem, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemWebBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The delete button is hidden on every row of this list.
        binding.deleteBtn.visibility = View.GONE
        binding.root.tag = binding
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: NavEntryItem) {
        // Reads back the binding stored in onCreateViewHolder instead of looking the views up
        // again.
        val binding = holder.itemView.tag as ItemWebBinding
        binding.title.text = data.entity.name
        binding.info.text = data.entity.url
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: NavEntryItem, position: Int) {
        // An entry with no URL ignores the tap.
        val url = data.entity.url ?: return
        WebNavCommonActivity.Companion().start(view.context, url)
    }
}
