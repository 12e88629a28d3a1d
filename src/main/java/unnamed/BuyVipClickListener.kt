/*
 * Click listener that opens CommonFragmentActivity by class name with type 22 and sign false. A
 * context that is not an Activity has no task to start into, so the new-task flag is added for it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View

/** The "buy VIP" button of the VIP bar on the player screens: opens the coins/VIP page. */
class BuyVipClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        openVipPage(v.context)
    }

    companion object {
        /** CommonFragmentActivity's coins/VIP page (type 22, as its startVipPlan opens it). */
        fun openVipPage(context: Context) {
            val intent = Intent().setClassName(context, "com.obvador.framework.activity.CommonFragmentActivity")
            intent.putExtra("type", 22)
            intent.putExtra("sign", false)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
