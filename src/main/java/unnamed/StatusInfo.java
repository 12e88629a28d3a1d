/*
 * An immutable code and message pair; message is not checked, so it may be null.
 */
package unnamed;

/** A status event passed to a PlayerCallback2: its code and message. */
public final class StatusInfo {
    public final int code;
    public final String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
