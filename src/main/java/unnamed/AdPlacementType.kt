/*
 * Has only two constants; AdShowPolicy and AdShowPolicyKt re-export both of them for Java callers.
 */
package unnamed

/** The places the app shows ads in: YS in the player, BANNER for banners and the pause overlay. */
enum class AdPlacementType {
    YS,
    BANNER,
}
