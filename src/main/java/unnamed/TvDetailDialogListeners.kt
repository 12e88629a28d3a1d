/*
 * Each class answers one dialog button. The fragment or context passed in supplies the Context for
 * openVipPage, and the negative listeners that hold no state are shared through INSTANCE.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface

/*
 * The buttons of the TV detail screen's VIP dialogs: the positive ones open the coins/VIP page,
 * the negative ones close the dialog (VipTipsNegativeListener goes on with the pending playback).
 */

/** "Buy VIP" dialog of checkVipPermission. */
class VipDialogPositiveListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireContext throws if the fragment is no longer attached when the button is tapped.
        BuyVipClickListener.openVipPage(fragment.requireContext())
    }
}

class VipDialogNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * Holds no state, so one shared object serves every dialog.
         */
        @JvmField
        val INSTANCE = VipDialogNegativeListener()
    }
}

/** "Not enough coins" dialog of showBuyVipDialog. */
class BuyVipPositiveListener(private val fragment: TvCatalogDetailFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        BuyVipClickListener.openVipPage(fragment.requireContext())
    }
}

class BuyVipNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val INSTANCE = BuyVipNegativeListener()
    }
}

/** The once-a-day VIP tip before a source is played. */
class VipTipsPositiveListener(private val context: Context, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Uses the Context it was built with, not a fragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        BuyVipClickListener.openVipPage(context)
    }
}

/** Declining the tip plays the source anyway. */
class VipTipsNegativeListener(private val action: () -> Unit, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses first, so the dialog is gone before the action runs.
        dialog.dismiss()
        action()
    }
}
