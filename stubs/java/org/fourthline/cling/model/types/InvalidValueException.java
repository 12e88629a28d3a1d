// Stand-in for Cling's InvalidValueException (DLNA, served by no registry): a value that can't be parsed.
package org.fourthline.cling.model.types;

/**
 * Unchecked here; Cling's InvalidValueException is a checked Exception.
 */
public class InvalidValueException extends RuntimeException {
    public InvalidValueException(String message) {
        super(message);
    }

    public InvalidValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
