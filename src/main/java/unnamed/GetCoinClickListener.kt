/*
 * Every tap goes to BuyVipClickListener.openVipPage with the tapped view's context.
 */
package unnamed

import android.view.View

/** The "get coins" button of the VIP bar on the player screens: opens the coins/VIP page. */
class GetCoinClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        BuyVipClickListener.openVipPage(v.context)
    }
}
