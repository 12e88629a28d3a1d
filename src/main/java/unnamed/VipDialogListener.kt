/*
 * Dismisses the prompt, then opens the VIP page through the fragment's context.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Positive button of the play screen's VIP episode prompt: opens the coins/VIP page. */
class VipDialogListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // requireContext throws if the fragment is no longer attached.
        BuyVipClickListener.openVipPage(fragment.requireContext())
    }
}
