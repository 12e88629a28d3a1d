/*
 * Has a single constant, BANNER, the only size it offers.
 */
package unnamed;

/** The size asked of a banner ad. */
public enum BannerAdSize {
    BANNER
}
