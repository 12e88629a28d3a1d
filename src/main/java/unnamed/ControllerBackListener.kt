/*
 * A back click finishes the hosting activity; when the fragment is detached, activity is null and
 * nothing happens.
 */
package unnamed

import android.view.View

/** The back click of TvCatalogDetailFragment's player controller: leaves the screen. */
class ControllerBackListener(private val fragment: TvCatalogDetailFragment) : MetaListener {
    override fun onBackClick(v: View?) {
        fragment.activity?.finish()
    }
}
