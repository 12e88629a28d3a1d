/*
 * Every method reads the context's current DisplayMetrics on each call, so the results follow
 * rotation and other configuration changes, and nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversions used to size popups.
 */
public final class ScreenUtils {
    private ScreenUtils() {}

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** dp to pixels, rounded. */
    public static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values. For example, 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    /**
     * An alias of dp with the same rounding.
     */
    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
