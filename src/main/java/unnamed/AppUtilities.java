package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Application-context holder and toast helpers (shares its statics with FrameworkData). */
public final class AppUtilities extends FrameworkData {
    public static Context appContext = FrameworkData.context;

    public static Context getContext() {
        return FrameworkData.context;
    }

    public static void showLongResourceToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showResourceToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLongMessageToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showMessageToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showErrorMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showTip(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showErrorTip(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String getAppPackageName() {
        return context.getPackageName();
    }

    /**
     * Whether cached bytes carry the marker of the obfuscated form. The obfuscation is hidden
     * content that is not decoded here, so no bytes are taken as obfuscated.
     */
    public static boolean hasHeader(byte[] bytes) {
        return false;
    }

    /** Stand-in for the hidden XOR scheme: passes the bytes through unchanged. */
    public static byte[] xorObfuscate(byte[] bytes, boolean decode) {
        return bytes;
    }

    /** The download engine of MetaDownloadVideoWorker. */
    public static VideoDownloader getDownloader() {
        return VideoDownloader.INSTANCE;
    }
}
