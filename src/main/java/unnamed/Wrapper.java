/*
 * Holds a single Delegate, fixed at construction, with no behaviour of its own.
 */
package unnamed;

public final class Wrapper {
    public final Delegate delegate;

    public Wrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
