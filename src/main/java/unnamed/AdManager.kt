/*
 * A singleton object. putConfig fills an insertion-ordered map of AdConfig keyed by platform. The
 * many getters either read that map directly or go through getAvailableConfig, which returns the
 * first registered config only while adsAllowed is true. The ad-event callback and the native
 * limits are plain public fields that other code sets.
 */
package unnamed

/**
 * The app's ad registry: one AdConfig per ad platform, the listener for ad events and the native
 * ad limits read from settings. Ads are available only outside VIP, no-ad windows and a pending
 * g_p_check.
 */
object AdManager {
    /**
     * Lets Java code write AdManager.instance to reach the Kotlin object.
     */
    @JvmField
    val instance: AdManager = this

    /** Told of ad clicks and of the first ready ad. */
    @JvmField
    var callback: AdEventListener? = null

    /** Minimum minutes between native ad loads (settings "admob_native_min"); -1 = no limit. */
    @JvmField
    var nativeMinInterval: Long = -1

    /** Native ads kept ready at most (settings "admob_native_ad_num"); -1 = no limit. */
    @JvmField
    var nativeAdCount: Int = -1

    /**
     * Insertion order makes the config from the first putConfig the default that getConfig()
     * returns. Every read and write locks on the map itself.
     */
    private val configs = LinkedHashMap<Int, AdConfig>()

    val eventListener: AdEventListener?
        get() = callback

    fun putConfig(platform: Int, config: AdConfig) {
        // A second config for the same platform replaces the first one but keeps its position,
        // because LinkedHashMap keeps the original insertion order.
        synchronized(configs) { configs[platform] = config }
    }

    /** The config of the first registered platform, whether or not ads may show now. */
    fun getConfig(): AdConfig? = synchronized(configs) { configs.values.firstOrNull() }

    /** The config to use now, or null while ads must not show. */
    fun getAvailableConfig(): AdConfig? = if (adsAllowed()) getConfig() else null

    /**
     * This is true only when ads are allowed and at least one config has been registered.
     */
    fun isAvailable(): Boolean = getAvailableConfig() != null

    /** The ad network to load an ad from now, or null while ads must not show. */
    fun getProvider(): AdConfig? = getAvailableConfig()

    /** Same as getProvider. */
    fun currentConfig(): AdConfig? = getAvailableConfig()

    /** Same as getConfig. */
    fun getAdConfig(): AdConfig? = getConfig()

    /** The config registered for one platform, if any. */
    fun getConfig(platform: Int): AdConfig? = synchronized(configs) { configs[platform] }

    /** Same as currentConfig. */
    fun getCurrentConfig(): AdConfig? = getAvailableConfig()

    /** The network that places, updates and frees list and detail ads. */
    fun getAdLoader(): AdConfig? = getAvailableConfig()

    /** The network that shows the player's overlay ad (banner or native). */
    fun getPlayAdProvider(): AdConfig? = getAvailableConfig()

    /** The network that shows the ad in the player's pause view. */
    fun getPauseAdProvider(): AdConfig? = getAvailableConfig()

    /** Told how an ad request ended (the callers' name for AdRequestConfig). */
    interface AdRequestConfig : unnamed.AdRequestConfig

    /** No ads for VIP users, inside a no-ad window or while the g_p_check is pending. */
    fun adsAllowed(): Boolean {
        // The checks short-circuit from left to right, so the no-ad window and the g_p_check are
        // only consulted when the user is not VIP.
        val state = AppState.INSTANCE
        return !state.isVip(null) && !state.isInNoAdPeriod() && !state.isGpCheckPending()
    }
}
