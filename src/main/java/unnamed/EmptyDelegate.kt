/*
 * Item binder that renders placeholder rows as zero-height, full-width plain Views, so they take
 * no space in the list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws a placeholder row (EmptyState or EmptyItem) as an empty, zero-height view. */
class EmptyDelegate : BaseItemBinder<Any, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return BaseViewHolder(view)
    }

    /**
     * There is nothing to bind, because the row has no content.
     */
    override fun convert(holder: BaseViewHolder, data: Any) {
    }
}
