/*
 * Stateless, so one shared INSTANCE serves every dialog. The which argument is ignored, and
 * dismissing is the only effect.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the storage-permission help dialog: closes the dialog.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public static final PermissionCancelListener INSTANCE = new PermissionCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
