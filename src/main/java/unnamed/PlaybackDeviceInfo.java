/*
 * An immutable holder of three ints set once in the constructor; no range check ties minVolume to
 * maxVolume.
 */
package unnamed;

/** The device playback goes to (local or remote) and its volume range. */
public final class PlaybackDeviceInfo {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public PlaybackDeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
