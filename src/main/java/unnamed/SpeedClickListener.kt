/*
 * Dispatches on the runtime type of target: each fragment anchors its own speed menu to the tapped
 * view, and any other target type is ignored.
 */
package unnamed

import android.view.View

/** The speed button of the player screens: opens the screen's speed menu at the button. */
class SpeedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is MovieDetailFragment -> target.showSpeedPopup(v)
            is MoviePlayFragment -> target.showSpeedPopup(v)
            is TvCatalogDetailFragment -> target.showSpeedMenu(v)
        }
    }
}
