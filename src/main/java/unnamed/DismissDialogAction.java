/*
 * Stateless listener with one shared INSTANCE. It dismisses whichever dialog was clicked and
 * ignores which button it was.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the profile tab's clear-history dialog: closes it. */
public final class DismissDialogAction implements DialogInterface.OnClickListener {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
