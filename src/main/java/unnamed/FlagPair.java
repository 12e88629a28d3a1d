/*
 * Value object for two booleans, with equality and hashing on both. The no-argument form has both
 * false, while the one-argument form sets flagA true and takes flagB from the caller.
 */
package unnamed;

import java.util.Arrays;

public final class FlagPair extends BaseRating {
    public static final FlagPairCreator DEFAULT = FlagPairCreator.INSTANCE;
    public final boolean flagA;
    public final boolean flagB;

    public FlagPair() {
        this.flagA = false;
        this.flagB = false;
    }

    public FlagPair(boolean flagB) {
        this.flagA = true;
        this.flagB = flagB;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FlagPair)) {
            return false;
        }
        FlagPair other = (FlagPair) o;
        if (flagB != other.flagB || flagA != other.flagA) {
            return false;
        }
        return true;
    }

    public static String toBase36String(int i) {
        // Formats i in base 36, for example 35 as "z" and 36 as "10".
        return Integer.toString(i, 36);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(flagA), Boolean.valueOf(flagB)});
    }
}
