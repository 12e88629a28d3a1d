/*
 * Open class that holds load state for its subclasses. shouldPreload and shouldLoadAds read its
 * timing fields, and shouldLoadAds also applies AdManager's gate.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex

/**
 * Shared state of the app's ad managers: one load at a time, a five-minute pause after a failed
 * load, the native load interval from AdManager, and no ads while AdManager forbids them.
 */
open class AdManagerBase {
    val loadingFlag = AtomicBoolean(false)
    val loadMutex = Mutex()
    /** Failed loads so far. */
    var failureCount = 0
    /** No preload before this time (ms); set after a failed load. */
    var retryAt = 0L
    /** Time (ms) of the last successful load. */
    var lastLoadedAt = 0L

    /** Ads may show: not VIP, not in a no-ad window, g_p_check not pending. */
    fun isAdEnabled(): Boolean = AdManager.adsAllowed()

    /** A preload may start once the pause after a failure is over. */
    fun shouldPreload(): Boolean = System.currentTimeMillis() >= retryAt

    /** A request is sent when ads are enabled and the native load interval has passed. */
    fun shouldLoadAds(): Boolean {
        if (!isAdEnabled()) return false
        val minMinutes = AdManager.nativeMinInterval
        // nativeMinInterval 5 requires 300000 ms since lastLoadedAt, so a load 2 minutes ago gives
        // false. The default -1, like 0, means no wait, and a lastLoadedAt of 0 lets the first
        // load through.
        return minMinutes <= 0 || System.currentTimeMillis() - lastLoadedAt >= minMinutes * 60_000L
    }
}
