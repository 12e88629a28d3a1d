/*
 * Stateless listener that dismisses whichever dialog it is attached to, so the single INSTANCE can
 * serve every such dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel of the ad-block dialog: closes it. */
public final class BlockDialogCancelAction implements DialogInterface.OnClickListener {
    public static final BlockDialogCancelAction INSTANCE = new BlockDialogCancelAction();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
