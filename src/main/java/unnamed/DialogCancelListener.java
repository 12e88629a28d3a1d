/*
 * One class with two roles. Built with a LoadingDialogHelper, it is a cancel listener that
 * releases that helper. The shared INSTANCE holds no helper and serves as a button listener.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel handling for dialogs: a cancelled HUD releases its LoadingDialogHelper; as a button
 * listener (INSTANCE) it only dismisses the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    /**
     * INSTANCE has no helper, so its onCancel does nothing.
     */
    public static final DialogCancelListener INSTANCE = new DialogCancelListener(null);

    public final LoadingDialogHelper helper;

    public DialogCancelListener(LoadingDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check is what lets one class serve both roles.
        if (helper != null) {
            helper.release();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
