/*
 * apply makes the window pan its content when the keyboard opens, rather than resizing it, so the
 * layout keeps its measured size.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Window settings of the main screen. */
public final class ScreenHelper {
    private ScreenHelper() {}

    public static void apply(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
