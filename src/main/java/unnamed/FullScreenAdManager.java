/*
 * A plain holder with no logic; callers read and write both public fields directly.
 */
package unnamed;

/** Holds the full-screen (interstitial) ad of this run; App creates one per ads setup. */
public final class FullScreenAdManager {
    public Object loadedAd;
    public boolean isShowingAd;
}
