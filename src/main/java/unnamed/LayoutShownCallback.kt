/*
 * Asks the hosting activity to remove ads, and in its grant callback hides both the banner
 * container and the banner. Outside a BaseActivity nothing happens.
 */
package unnamed

import android.view.View

/** "Remove ads" tapped on MovieDetailFragment's ad snackbar: once the host grants it, the banner goes away. */
class LayoutShownCallback(private val fragment: MovieDetailFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? BaseActivity)?.requestRemoveAd {
            fragment.binding.adViewLy.visibility = View.GONE
            AdManager.getConfig()?.hideBanner(fragment.binding.adView)
        }
    }
}
