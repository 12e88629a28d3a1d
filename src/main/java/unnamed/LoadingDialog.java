/*
 * A titleless Dialog that ignores touches outside it; the back key can still cancel it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The HUD dialog that LoadingDialogHelper fills with its own content view: no title bar, cancelable.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }
}
