/*
 * Runs when the detail screen's ad snackbar closes and shows the banner, unless the fragment has
 * no view any more.
 */
package unnamed

/** MovieDetailFragment's ad snackbar closed without "remove ads" (or not shown): the banner is shown as the flags say. */
class LayoutHiddenCallback(private val fragment: MovieDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.view == null) return
        simiBannerAdCoroutine(fragment)
    }
}
