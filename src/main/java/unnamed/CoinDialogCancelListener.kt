/*
 * One shared instance closes whichever dialog it is given.
 */
package unnamed

import android.content.DialogInterface

/** "Cancel" of the coins-low dialog: closes it. */
object CoinDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
