/*
 * A static-only facade for the gift screen. The two placement constants alias AdPlacementType
 * values, and isAdShowable forwards to AdFeatureFlags, so both names always give the same answer.
 */
package unnamed;

/** AdFeatureFlags' rule under the name the gift screen uses. */
public final class FreeMeApp {
    private FreeMeApp() {
    }

    public static final class AdUnitTypes {
        public static final AdPlacementType YS = AdPlacementType.YS;
        public static final AdPlacementType BANNER = AdPlacementType.BANNER;

        private AdUnitTypes() {
        }
    }

    public static boolean isAdShowable(AdPlacementType type) {
        return AdFeatureFlags.isAdShowable(type);
    }
}
