/*
 * Binder that gives each ad row an empty, full-width FrameLayout and binds nothing into it.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Holds the place of an ad row; the ad network's view goes into it when one is loaded. */
class AdItemBinder : BaseItemBinder<AdItem, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val box = FrameLayout(parent.context)
        // RecyclerView.LayoutParams are used because the box is a direct child of the
        // RecyclerView. The wrap-content height lets an empty box take no space.
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(box)
    }

    override fun convert(holder: BaseViewHolder, data: AdItem) {
    }
}
