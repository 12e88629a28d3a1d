/*
 * One shared instance dismisses the notice whatever button or dialog fires it.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the code-already-used notice: closes it. */
public final class CodeDialogCancelAction implements DialogInterface.OnClickListener {
    public static final CodeDialogCancelAction INSTANCE = new CodeDialogCancelAction();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
