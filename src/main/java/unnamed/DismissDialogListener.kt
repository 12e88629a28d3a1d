/*
 * A Kotlin object, so a single shared listener. Its dialog parameter is non-null, unlike the
 * nullable one that other listeners take.
 */
package unnamed

import android.content.DialogInterface

/** Negative button of a confirm dialog: just closes it. */
object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
