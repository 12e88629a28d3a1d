/*
 * Immutable holder of an int repeat mode taken at one moment.
 */
package unnamed;

/** The player's repeat mode at one moment, as passed to its listeners. */
public final class PlayerSnapshot {
    public final int repeatMode;

    public PlayerSnapshot(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
