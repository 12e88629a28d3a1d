/*
 * Declares one method that returns a value as an untyped Object.
 */
package unnamed;

public abstract interface ValueSupplier {
    public abstract Object getValue();
}
