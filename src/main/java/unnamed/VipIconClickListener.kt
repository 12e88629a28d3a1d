/*
 * Each tap shows the vip_tip text as an info toast.
 */
package unnamed

import android.view.View

/** The VIP icon of the player screens' VIP bar: tells what VIP gives. */
class VipIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AppUtilities.showInfoToast(v.context.getString(R.string.vip_tip))
    }
}
