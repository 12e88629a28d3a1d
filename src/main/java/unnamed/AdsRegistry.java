/*
 * A stateless singleton with a private constructor; both getters ask AdManager on every call, so
 * callers get the current network and its availability rather than a snapshot.
 */
package unnamed;

/** AdManager's registered ad network under the name the gift screen uses. */
public final class AdsRegistry {
    public static final AdsRegistry INSTANCE = new AdsRegistry();

    private AdsRegistry() {
    }

    /** The registered network, whether or not ads may show now. */
    public AdConfig getAdsObject() {
        return AdManager.INSTANCE.getConfig();
    }

    /** The registered network only while ads may show (not VIP, no no-ad window). */
    public AdConfig getActiveAdsObject() {
        return AdManager.INSTANCE.getAvailableConfig();
    }
}
