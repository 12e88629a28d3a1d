/*
 * The getter asks AdManager on every read, so the result is never cached.
 */
package unnamed

/** The ad network to load list ads from now; null while ads must not show (AdManager's rules). */
object AdProvider {
    @JvmStatic
    val adConfig: AdConfig?
        get() = AdManager.getAvailableConfig()
}
