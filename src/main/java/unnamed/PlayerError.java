/*
 * A checked exception carrying a message, an underlying cause and an int code fixed at
 * construction.
 */
package unnamed;

/** An error the player reports when playback fails, with its error code. */
public class PlayerError extends Exception {
    public final int errorCode;

    public PlayerError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
