/*
 * Mutable holder of one int, set to 2 by the no-argument constructor.
 */
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public IntHolder() {
        this(2);
    }
}
