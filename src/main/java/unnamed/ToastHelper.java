/*
 * Both entry points end in FrameworkData.showToast; showText just forwards to show.
 */
package unnamed;

/** Short toasts. */
public final class ToastHelper {
    private ToastHelper() {}

    public static void show(String message) {
        FrameworkData.showToast(message);
    }

    public static void showText(String message) {
        show(message);
    }
}
