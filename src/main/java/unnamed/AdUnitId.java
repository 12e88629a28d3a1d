/*
 * Immutable holder of nine id strings, one per placement, filled in constructor order: banner,
 * native, full, reward, love, low, newReward, remove and ads. Nothing here checks them, so any of
 * them may be null or empty.
 */
package unnamed;

/** The ad unit ids of each placement. */
public final class AdUnitId {
    public final String banner;
    public final String nativeAd;
    public final String full;
    public final String reward;
    public final String love;
    public final String low;
    public final String newReward;
    public final String remove;
    public final String ads;

    public AdUnitId(String banner, String nativeAd, String full, String reward, String love, String low, String newReward, String remove, String ads) {
        this.banner = banner;
        this.nativeAd = nativeAd;
        this.full = full;
        this.reward = reward;
        this.love = love;
        this.low = low;
        this.newReward = newReward;
        this.remove = remove;
        this.ads = ads;
    }
}
