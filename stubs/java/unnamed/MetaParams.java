package unnamed;

import android.app.PendingIntent;

/**
 * Stand-in for the notification-builder library the app used (not served): the meta part of a
 * notification (what a click opens).
 */
public final class MetaParams {
    public PendingIntent pendingIntent;
    public boolean cancelOnClick = true;
}
