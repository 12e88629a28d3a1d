/*
 * Stateless singleton. Because it keeps no state, the one INSTANCE can be shared by every dialog
 * that uses it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the clear-download dialog: closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
