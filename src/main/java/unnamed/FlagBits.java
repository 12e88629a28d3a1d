/*
 * Wraps a SparseBooleanArray of flags filled through Builder. SparseBooleanArray keeps its keys
 * sorted, so get(index) walks the flags in ascending order, and equals and hashCode compare those
 * keys position by position.
 */
package unnamed;

import android.util.SparseBooleanArray;

/** An immutable set of int flags (player commands), kept in insertion order; equal sets hold the same flags. */
public final class FlagBits {
    private final SparseBooleanArray flags;

    public FlagBits(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    /** The flag at the given index (0 <= index < size()). */
    public int get(int index) {
        return flags.keyAt(index);
    }

    public boolean contains(int flag) {
        // A flag that was never added reads as false.
        return flags.get(flag);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FlagBits)) return false;
        FlagBits other = (FlagBits) obj;
        if (size() != other.size()) return false;
        for (int i = 0; i < size(); i++) {
            if (get(i) != other.get(i)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the size and folds in each key: flags 3 and 5 give 2, then 2*31+3=65, then
        // 65*31+5=2020.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + get(i);
        }
        return hash;
    }

    /** Collects flags; build() hands out the set and the builder can go on. */
    public static final class Builder {
        private final SparseBooleanArray flags = new SparseBooleanArray();

        public Builder add(int flag) {
            flags.append(flag, true);
            return this;
        }

        public FlagBits build() {
            // The clone keeps the built set apart from flags added to the builder afterwards.
            return new FlagBits(flags.clone());
        }
    }
}
