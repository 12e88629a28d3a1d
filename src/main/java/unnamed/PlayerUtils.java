package unnamed;

import android.app.Activity;
import android.content.Context;

/** Player-view helpers (time text, host activity, dp) used by the control and float views; DKPlayer's PlayerUtils does the work. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from an hour up. */
    public static String formatTime(int timeMs) {
        return xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeMs);
    }

    public static Activity findActivity(Context context) {
        return xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context);
    }

    public static int dpToPx(Context context, float dp) {
        return xyz.doikki.videoplayer.util.PlayerUtils.dp2px(context, dp);
    }
}
