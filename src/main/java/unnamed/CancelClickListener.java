package unnamed;

import android.content.DialogInterface;

/** Cancel button of a confirm dialog; kind 0 is the web source search, which just closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public CancelClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
