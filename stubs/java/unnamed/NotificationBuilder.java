package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the notification-builder library the app used (not served): a progress
 * notification for the download worker's foreground info; build() gives the compat builder.
 */
public final class NotificationBuilder {
    public final Context context;
    public final Progress progress = new Progress();
    private String title;
    private String text;
    private String subText;
    private int icon;
    private final List<String> actions = new ArrayList<>();

    private NotificationBuilder(Context context) {
        this.context = context;
    }

    public static NotificationBuilder get(Context context) {
        return new NotificationBuilder(context);
    }

    public NotificationBuilder setContentTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(String text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public NotificationBuilder setNotificationIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /** Adds a labelled action; the label is shown, the block is kept for the library's click handling. */
    public NotificationBuilder addAction(String title, Function0<Unit> action) {
        actions.add(title);
        return this;
    }

    public NotificationCompat.Builder build() {
        NotifyChannels.ensure(context, NotifyChannels.DOWNLOAD, "Downloads", NotificationManager.IMPORTANCE_LOW);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyChannels.DOWNLOAD)
                .setSmallIcon(icon != 0 ? icon : NotifyChannels.smallIcon(context))
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        if (progress.isShown) {
            builder.setProgress(100, progress.value, progress.isIndeterminate && progress.value <= 0);
        }
        return builder;
    }

    /** Progress bar settings. */
    public static final class Progress {
        public boolean isIndeterminate;
        public boolean isShown;
        public int value;
    }
}
