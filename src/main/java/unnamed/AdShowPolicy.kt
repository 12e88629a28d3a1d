/*
 * Both AdShowType fields alias the AdPlacementType constants, and isAdShowable forwards its
 * argument unchanged, so either name gives the same results.
 */
package unnamed

/** AdFeatureFlags' rule under the name MovieRecommendLoader uses. */
object AdShowPolicy {
    object AdShowType {
        @JvmField
        val YS = AdPlacementType.YS

        @JvmField
        val BANNER = AdPlacementType.BANNER
    }

    @JvmStatic
    fun isAdShowable(type: AdPlacementType): Boolean = AdFeatureFlags.isAdShowable(type)
}
