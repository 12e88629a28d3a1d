package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the notification-builder library the app used (not served): builds and posts one
 * notification from its meta (click intent) and content (title, text).
 */
public final class MetaBuilder {
    private static int nextId = 1000;

    public final Context context;
    public final MetaParams meta = new MetaParams();
    public NotifyContent content = new NotifyContent.Default(null, null, null, 7, null);
    public final Map<String, Object> params = new LinkedHashMap<>();

    public MetaBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public MetaBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Posts the notification; returns its id. */
    public int show() {
        NotifyChannels.ensure(context, NotifyChannels.DEFAULT, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyChannels.DEFAULT)
                .setSmallIcon(NotifyChannels.smallIcon(context))
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setAutoCancel(meta.cancelOnClick);
        if (meta.pendingIntent != null) {
            builder.setContentIntent(meta.pendingIntent);
        }
        int id;
        synchronized (MetaBuilder.class) {
            id = nextId++;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
        return id;
    }
}
