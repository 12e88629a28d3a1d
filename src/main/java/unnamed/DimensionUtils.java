/*
 * Wrapper that can't be instantiated and whose only method passes its arguments unchanged to
 * ScreenUtils.dp.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion for the HUD dialog; the same rounding as ScreenUtils.dp.
 */
public final class DimensionUtils {
    private DimensionUtils() {}

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dp(context, dp);
    }
}
