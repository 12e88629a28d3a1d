/*
 * Both functions forward straight to AppState.INSTANCE with no caching; JvmOverloads also gives
 * Java a one-argument getAdPlayType that passes a null default.
 */
package unnamed

/** The ad settings AppState reads from the key-value store, under the name the ad code uses. */
object AdSettings {
    @JvmStatic
    fun shouldSkipGpCheck(): Boolean = AppState.INSTANCE.shouldSkipGpCheck()

    /** Banner or native for the ad slot at position ("ad_play_random_<position>"). */
    @JvmStatic
    @JvmOverloads
    fun getAdPlayType(position: Int, defaultValue: String? = null): AdSizeType =
        AppState.INSTANCE.getAdPlayType(position, defaultValue)
}
