/*
 * Static holder filled at start: the context and the base config are public fields, read directly
 * or through getters. Every toast helper shows a short toast through show, which does nothing
 * while the context or the message is null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Framework-level holder of the application context, the base config and the toast helpers. */
public class FrameworkData {
    public static Context context;
    public static AppBaseConfig appBaseConfig;
    /** The file-provider authority label (App: R.string.file_provide). */
    public static String appLabel;
    public static int mode;
    public static int defaultPlayManagerType;
    /** The framework's encoded config keys; their encoded values are not part of this build, so each is empty. */
    public static String[] m = {"", "", "", "", "", "", "", ""};

    public static Context getContext() {
        return context;
    }

    public static AppBaseConfig getAppBaseConfig() {
        return appBaseConfig;
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showInfoToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShortMessageToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /**
     * The string is looked up before show's check, so these two helpers need context set; with a
     * null context they throw NullPointerException here.
     */
    public static void showToastRes(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortResourceToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    /** Stand-in for the app's hidden XOR scheme: passes the bytes through unchanged. */
    public static byte[] xorTransform(byte[] bytes, boolean decode) {
        return bytes;
    }

    static void show(String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, duration).show();
    }
}
