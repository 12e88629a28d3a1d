/*
 * Stateless, so one shared object serves every dialog; it only dismisses.
 */
package unnamed

import android.content.DialogInterface

/** "Cancel" of the buy-VIP dialog: closes it. */
object VipDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
