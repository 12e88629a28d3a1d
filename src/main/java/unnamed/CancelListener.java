/*
 * A stateless listener shared through INSTANCE: it dismisses the dialog it is handed and ignores
 * which button fired, so one object serves every such dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the downloaded list's dialogs: closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
