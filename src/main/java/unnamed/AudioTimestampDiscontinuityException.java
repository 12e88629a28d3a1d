/*
 * Exception that reports an audio track timestamp differing from the expected value.
 */
package unnamed;

public final class AudioTimestampDiscontinuityException extends Exception {
    /**
     * The arguments are (actual, expected), but the message prints expected first.
     */
    public AudioTimestampDiscontinuityException(long actual, long expected) {
        super("Unexpected audio track timestamp discontinuity: expected " + expected + ", got " + actual);
    }
}
