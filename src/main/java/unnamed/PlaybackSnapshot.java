/*
 * Holds one immutable flag, read through PlayerCore.isLoading.
 */
package unnamed;

/** The player's state at one moment, as passed to its listeners. */
public final class PlaybackSnapshot {
    public final boolean isLoading;

    public PlaybackSnapshot(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
