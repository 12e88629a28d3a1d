/*
 * Value supplier that never yields a value: each getOrThrow call throws UnavailableException
 * carrying the stored message.
 */
package unnamed;

public final class ErrorSupplier implements ValueSupplier<Object> {
    public final String message;

    public ErrorSupplier(String message) {
        this.message = message;
    }

    @Override
    public final Object getOrThrow() {
        throw new UnavailableException(message);
    }
}
