/*
 * A Java twin of AdShowPolicy: the private constructors stop instantiation, the static fields
 * alias the same enum constants, and isAdShowable passes its argument to AdFeatureFlags unchanged.
 */
package unnamed;

/** AdFeatureFlags' rule under the name CheckNoAdTimeCoroutine uses. */
public final class AdShowPolicyKt {
    private AdShowPolicyKt() {
    }

    public static final class AdShowType {
        public static final AdPlacementType YS = AdPlacementType.YS;
        public static final AdPlacementType BANNER = AdPlacementType.BANNER;

        private AdShowType() {
        }
    }

    public static boolean isAdShowable(AdPlacementType type) {
        return AdFeatureFlags.isAdShowable(type);
    }
}
