/*
 * Binds GiftItemWithTime rows to the item_week_gift views. The button is disabled after a claim
 * and also while a wait is running.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R

/** Weekly or daily gift rows: title, watch progress, and the claim button (enabled until claimed). */
class GiftRewardAdapter(data: MutableList<GiftItemWithTime>) :
    BaseQuickAdapter<GiftItemWithTime, BaseViewHolder>(R.layout.item_week_gift, data) {

    /** Replaces the row at [position]. */
    fun setItem(position: Int, item: GiftItemWithTime) = setData(position, item)

    /**
     * Runs on every bind and sets each view, so a recycled holder keeps none of the previous row's
     * text or button state.
     */
    override fun convert(holder: BaseViewHolder, item: GiftItemWithTime) {
        val gift = item.weekGift
        holder.setText(R.id.tv_gift, gift.title)
        // A running wait shows its time instead of the progress.
        holder.setText(R.id.tv_action, item.timestamp ?: gift.minutes.toString())
        holder.setText(R.id.btn, gift.actionText)
        // Both conditions must hold; for example, an unclaimed gift whose timestamp is "05:00"
        // stays disabled until a rebind with a null timestamp.
        holder.getView<android.view.View>(R.id.btn).isEnabled = gift.enable && item.timestamp == null
    }
}
