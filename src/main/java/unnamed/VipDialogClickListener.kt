/*
 * Dismisses the dialog first, then opens the VIP page from the target's context.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The positive button of the "needs VIP" dialog on the player screens: opens the coins/VIP page. */
class VipDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // A target that is not an attached Fragment stops here, leaving only the dismissal.
        val context = (target as? Fragment)?.context ?: return
        BuyVipClickListener.openVipPage(context)
    }
}
