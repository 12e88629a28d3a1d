/*
 * A Runnable for MovieDetailFragment that refreshes the coin text and then shows the share tip.
 */
package unnamed

/** Runs once MovieDetailFragment's view has settled: brings the coin count and VIP bar up to date and shows the share tip when due. */
class DelayedStartAction(private val fragment: MovieDetailFragment) : Runnable {
    override fun run() {
        // A late run, after the fragment's view is destroyed, does nothing.
        if (fragment.view == null) return
        fragment.updateCoinText()
        fragment.showShareTip()
    }
}
