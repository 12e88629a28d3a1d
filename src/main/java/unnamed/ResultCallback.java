/*
 * Callback that reports an outcome as a success flag, an integer code and two strings.
 */
package unnamed;

public interface ResultCallback {
    void onResult(boolean success, int code, String message, String detail);
}
