/*
 * Static-only helper that hides the keyboard for the window the view is attached to, which it
 * finds through the view's window token.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard shown for a view. */
public final class SoftInputHelper {
    private SoftInputHelper() {
    }

    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 0 sets no hide flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
