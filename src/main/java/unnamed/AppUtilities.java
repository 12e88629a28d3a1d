/*
 * Static helpers built on the application context that FrameworkData holds. They turn string
 * resources or plain messages into short or long toasts, compare objects null-safely, build and
 * sample Kotlin int ranges, and start an image share. Every toast variant ends in the inherited
 * show call and differs only in where its text comes from and how long it stays. The variants that
 * take a resource id first resolve their text through the shared context, so that context must be
 * set before they run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import timber.log.Timber;

/** Application-context holder and toast helpers (shares its statics with FrameworkData). */
public final class AppUtilities extends FrameworkData {
    /**
     * Copied once, when AppUtilities is first initialized, so a later assignment to
     * FrameworkData.context does not show up here; getContext reads the field again on every call.
     */
    public static Context appContext = FrameworkData.context;
    /** The file-provider authority (FrameworkData.appLabel, set by BaseApplication). */
    public static String fileProvider = FrameworkData.appLabel;

    /** The id of a media as written into a feedback message; it is sent as it is. */
    public static String encodeId(String id) {
        return id;
    }

    public static Context getContext() {
        return FrameworkData.context;
    }

    public static void showLongResourceToast(int resId) {
        // The unqualified context is FrameworkData's inherited static field, read at call time;
        // while it is null this line throws NullPointerException.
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

    public static void showSuccessToast(int resId) {
        showSuccessToast(FrameworkData.context.getString(resId));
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
        // Two nulls count as equal, and a null against a non-null is unequal; otherwise a's own
        // equals decides.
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

    public static void showInfoToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShortMessageToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShortResourceToast(int resId) {
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    /** The numbers from from up to to, to excluded. */
    public static IntRange exclusiveRange(int from, int to) {
        // until(3, 6) gives 3..5; when to is not above from, as in until(5, 5), the range is
        // empty.
        return RangesKt.until(from, to);
    }

    /** A random number of the range; throws on an empty range. */
    public static int randomInRange(IntRange range) {
        // Draws with Random.Default, so exclusiveRange(0, 3) yields 0, 1 or 2 here.
        return RangesKt.random(range, Random.Default);
    }

    /** Same as randomInRange. */
    public static int randomIn(IntRange range) {
        return randomInRange(range);
    }

    /** Shares a picture through the file provider of the given authority (ShareIntentBuilder). */
    public static void shareImage(Context context, Bitmap bitmap, String title, String authority) {
        try {
            // Any failure, such as no activity able to handle the intent, is logged through Timber
            // and swallowed, so the caller never sees an exception.
            context.startActivity(new ShareIntentBuilder(context).build(bitmap, title, authority));
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
