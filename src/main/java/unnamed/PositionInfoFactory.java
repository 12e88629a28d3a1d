/*
 * A stateless shared instance builds a PositionInfo by passing all nine values straight to its
 * constructor, in the same order, with no checks or defaults.
 */
package unnamed;

/** Rebuilds a PlayerApi.PositionInfo from its saved values. */
public final class PositionInfoFactory {
    public static final PositionInfoFactory INSTANCE = new PositionInfoFactory();

    public PlayerApi.PositionInfo create(Object windowUid, int windowIndex, MediaEntry mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        return new PlayerApi.PositionInfo(windowUid, windowIndex, mediaItem, periodUid, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
    }
}
