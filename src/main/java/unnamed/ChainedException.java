/*
 * A checked exception that is always built with both a message and an underlying cause.
 */
package unnamed;

public class ChainedException extends Exception {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
