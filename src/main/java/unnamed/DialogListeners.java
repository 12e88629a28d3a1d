/*
 * Holder of shared dialog listeners; it can't be instantiated.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Shared dialog button listeners; CANCEL closes the dialog.
 */
public final class DialogListeners {
    /**
     * The lambda ignores which button fired, so it fits any button slot.
     */
    public static final DialogInterface.OnClickListener CANCEL = (dialog, which) -> dialog.dismiss();

    private DialogListeners() {
    }
}
