/*
 * Wraps a PlayerError that may be null, so "no error" can be passed as a value.
 */
package unnamed;

/** The player's current error, or no error (error null), as passed when it changes. */
public final class PlayerErrorState {
    public final PlayerError error;

    public PlayerErrorState(PlayerError error) {
        this.error = error;
    }
}
