/*
 * Backed by a BitSet: a flag added twice counts once in size, and a negative flag throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.BitSet;

/** Set of int flags (the player events of one round). */
public final class FlagSet {
    private final BitSet flags = new BitSet();

    public void add(int flag) {
        flags.set(flag);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.cardinality();
    }
}
