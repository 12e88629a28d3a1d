/*
 * Answers every placement with the same AdManager.adsAllowed check. The nested objects only
 * re-expose two placement values under other names.
 */
package unnamed

/**
 * Whether an ad placement may show now. Every placement follows AdManager's rule: no ads for VIP
 * users, inside a no-ad window or while the g_p_check is pending.
 */
object AdFeatureFlags {
    /** The placements, as callers name them here. */
    object AdPlacementType {
        @JvmField
        val YS = unnamed.AdPlacementType.YS

        @JvmField
        val BANNER = unnamed.AdPlacementType.BANNER
    }

    /** Same placements, by the name SnackbarUtil uses. */
    object AdId {
        @JvmField
        val YS = unnamed.AdPlacementType.YS

        @JvmField
        val BANNER = unnamed.AdPlacementType.BANNER
    }

    /**
     * The placement argument does not change the answer.
     */
    @JvmStatic
    fun isAdShowable(type: unnamed.AdPlacementType): Boolean = AdManager.adsAllowed()

    @JvmStatic
    fun isEnabled(type: unnamed.AdPlacementType): Boolean = isAdShowable(type)
}
