/*
 * One shared instance serves every dialog. It calls cancel rather than dismiss, so a cancel
 * listener set on the dialog also runs.
 */
package unnamed

import android.content.DialogInterface

/** Cancel button of a confirm dialog: closes it without doing anything. */
object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
