/*
 * Shows or hides the banner ad area of a MovieDetailFragment according to the banner feature flag.
 * When enabled, AdSettings.getAdPlayType(1) chooses between showBanner and a fixed BANNER size.
 * Any exception, including a failed Activity cast of the context, is logged and swallowed.
 */
package unnamed

import android.app.Activity
import android.view.View
import timber.log.Timber

fun simiBannerAdCoroutine(simiFragment: MovieDetailFragment) {
    val bannerEnabled = AdFeatureFlags.isEnabled(AdPlacementType.BANNER)
    try {
        if (bannerEnabled) {
            simiFragment.binding.adViewLy.visibility = View.VISIBLE

            if (AdSettings.getAdPlayType(1) == AdSizeType.BANNER) {
                // If getConfig() returns null, no banner is requested, but the container stays
                // visible.
                AdManager.getConfig()?.showBanner(
                    simiFragment.context as Activity,
                    simiFragment.binding.adView
                )
            } else {
                AdManager.getConfig()?.showBannerWithSize(
                    simiFragment.context as Activity,
                    simiFragment.binding.adView,
                    BannerAdSize.BANNER
                )
            }
        } else {
            simiFragment.binding.adViewLy.visibility = View.GONE
            AdManager.getConfig()?.hideBanner(simiFragment.binding.adView)
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}
