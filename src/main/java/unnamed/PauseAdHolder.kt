/*
 * pauseAd is null while no ad is set. release is how a PauseAd removes itself from the container
 * it was placed in.
 */
package unnamed

import android.view.ViewGroup

/**
 * Holds the ad shown in the player's pause overlay (PauseAdView). No ad network runs here, so no
 * pause ad is loaded until an ad layer sets one.
 */
object PauseAdHolder {

    /** An ad placed into a container; release takes it out and frees it. */
    interface PauseAd {
        fun release(container: ViewGroup)
    }

    var pauseAd: PauseAd? = null
}
