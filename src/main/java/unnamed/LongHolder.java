/*
 * Mutable box for a single long, starting at 0, unsynchronized.
 */
package unnamed;

public final class LongHolder {
    public long value;
}
