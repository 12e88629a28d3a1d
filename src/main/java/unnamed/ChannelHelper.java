/*
 * Reads the CHANNEL meta-data at most once and keeps the result in a static cache; getChannelInfo
 * is only another name for getChannel.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the distribution channel the APK was built for (manifest meta-data "CHANNEL"). */
public final class ChannelHelper {
    /** Marks a channel value that has not been read yet. */
    public static final String UNINITIALIZED = "";
    /**
     * getChannel compares this field by reference with the marker. Any value stored after the
     * first read, null included, ends further lookups, so a missing or failed read stays null for
     * the rest of the process.
     */
    private static String cached = UNINITIALIZED;

    /** The channel, or null when the APK carries none. */
    public static String getChannel(Context context) {
        if (cached != UNINITIALIZED) {
            return cached;
        }
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object value = meta.get("CHANNEL");
                // A meta-data value that is not a string, such as a number, comes back through
                // toString.
                channel = value == null ? null : value.toString();
            }
        } catch (Exception ignored) {
        }
        // The result is stored even when the lookup threw, so the package manager is asked only
        // once.
        cached = channel;
        return channel;
    }

    public static String getChannelInfo(Context context) {
        return getChannel(context);
    }
}
