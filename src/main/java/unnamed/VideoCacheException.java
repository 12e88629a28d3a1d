/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package unnamed;

/** A download could not use its cached files (e.g. the saved playlist is missing). */
public class VideoCacheException extends Exception {
    public VideoCacheException(String message) {
        super(message);
    }
}
