/*
 * The private constructor limits the class to the three constants. Each one dismisses the dialog
 * whatever its option and whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The shared negative-button listeners of the app's confirm dialogs (one per dialog); each just
 * dismisses its dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener OPTION_3 = new DialogClickListener(3);
    public static final DialogClickListener OPTION_5 = new DialogClickListener(5);
    public static final DialogClickListener OPTION_7 = new DialogClickListener(7);

    public final int option;

    private DialogClickListener(int option) {
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
