/*
 * Makes a missing notification channel on API 26+; smallIcon falls back to a platform download
 * icon.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the notification-builder library the app used (not served): the channels its
 * builders post to.
 */
final class NotifyChannels {
    static final String DEFAULT = "meta_default";
    static final String DOWNLOAD = "meta_download";

    private NotifyChannels() {
    }

    static void ensure(Context context, String id, String name, int importance) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, name, importance));
            }
        }
    }

    static int smallIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_sys_download_done;
    }
}
