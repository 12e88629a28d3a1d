/*
 * Immutable pair of an int playback state and the play-when-ready flag; the class is not final.
 */
package unnamed;

/** Snapshot of the player's state that its listeners are told about. */
public class PlaybackInfo {
    public final int playbackState;
    public final boolean playWhenReady;

    public PlaybackInfo(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }
}
