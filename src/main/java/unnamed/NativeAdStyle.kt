/*
 * Five fixed choices whose ordinals follow the listed order, with SMALL_VIDEO as 0.
 */
package unnamed

/** Layouts a native ad can be shown in. */
enum class NativeAdStyle {
    SMALL_VIDEO,
    LARGER_MOVIE,
    BANNER,
    BANNER_GRAY_BACKGROUND,
    SMALL_BANNER,
}
