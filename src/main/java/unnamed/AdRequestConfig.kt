/*
 * Each callback receives a single int and returns nothing, so results reach the caller only
 * through side effects.
 */
package unnamed

/** Told how an ad request ended; both callbacks are optional. */
interface AdRequestConfig {
    fun onLoaded(channelType: Int) {}

    fun onError(code: Int) {}
}
