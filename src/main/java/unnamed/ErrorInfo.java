/*
 * Immutable pair of an integer code and message text; neither is checked, so message may be null.
 */
package unnamed;

/** An error or warning passed to a PlayerCallback2: its code and message. */
public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
