/*
 * Static helper with no instances; isLoading reads the snapshot's flag, and a null snapshot
 * throws.
 */
package unnamed;

/** The player's internals that its listener events read. */
public final class PlayerCore {
    private PlayerCore() {
    }

    public static boolean isLoading(PlaybackSnapshot snapshot) {
        return snapshot.isLoading;
    }
}
