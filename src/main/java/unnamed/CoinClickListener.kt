/*
 * Opens the VIP page from the clicked view's own context; target and kind are not used.
 */
package unnamed

import android.view.View

/** The coin count of the VIP bar on the player screens: opens the coins/VIP page. */
class CoinClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        BuyVipClickListener.openVipPage(v.context)
    }
}
