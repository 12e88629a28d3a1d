/*
 * Immutable value type whose equality and hash both use speed and pitch, so two instances with the
 * same values compare equal.
 */
package unnamed;

/** Playback speed and pitch of a player (1 = normal), as PlayerApi reports them to its listeners. */
public final class PlaybackParams {

    /**
     * Shared normal-speed instance; because equals compares by value, a new 1f, 1f instance equals
     * it.
     */
    public static final PlaybackParams DEFAULT = new PlaybackParams(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaybackParams)) return false;
        PlaybackParams other = (PlaybackParams) obj;
        // Exact float comparison: 1.0f and 1.0000001f count as different.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal instances hash alike.
        return 31 * Float.floatToIntBits(speed) + Float.floatToIntBits(pitch);
    }
}
