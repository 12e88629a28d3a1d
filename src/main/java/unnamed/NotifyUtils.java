/*
 * Each call posts a one-off notification on its own channel, creating the channel when needed.
 * Each notification gets a new id, so earlier download notices stay on screen.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Local notifications of the download queue. */
public final class NotifyUtils {
    private static final String CHANNEL = "meta_download_done";
    /**
     * Starts at 2000 and rises by one per notification, so ids do not repeat within a run of the
     * process.
     */
    private static int nextId = 2000;

    private NotifyUtils() {
    }

    /** Tells the user a video finished downloading. */
    public static void showDownloadComplete(String title) {
        Context context = FrameworkData.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26, and the check creates this one only when it is absent.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // An icon of 0 means the app declares no icon, and the system download-done icon is used
        // instead.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(context.getString(com.obvador.framework.R.string.download_sucess))
                .setAutoCancel(true);
        manager.notify(nextId++, builder.build());
    }
}
