package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Player-view helpers (edge touches, time text, host activity, dp), done by DKPlayer's PlayerUtils.
 */
public final class TouchUtils {
    private TouchUtils() {}

    /** Whether the touch starts at the screen's left or right edge, where the system gestures live. */
    public static boolean isEdge(Context context, MotionEvent e) {
        return PlayerUtils.isEdge(context, e);
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from an hour up. */
    public static String formatTime(int timeMs) {
        return PlayerUtils.stringForTime(timeMs);
    }

    public static Activity findActivity(Context context) {
        return PlayerUtils.scanForActivity(context);
    }

    public static int dpToPx(Context context, float dp) {
        return PlayerUtils.dp2px(context, dp);
    }
}
