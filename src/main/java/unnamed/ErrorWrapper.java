/*
 * Exception that passes a cause and an integer code unchanged to ErrorCodeException.
 */
package unnamed;

public final class ErrorWrapper extends ErrorCodeException {
    public ErrorWrapper(Throwable th, int i) {
        super(th, i);
    }
}
