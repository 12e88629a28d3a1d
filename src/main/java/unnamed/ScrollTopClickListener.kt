/*
 * Points the fragment's progressDialog smooth scroller at position 0 and hands it to the layout
 * manager.
 */
package unnamed

import android.view.View

/** YouGuoVideoListFragment's "top" button: scrolls smoothly back to the first item. */
class ScrollTopClickListener(private val fragment: YouGuoVideoListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The same scroller object is reused for every tap, so its target is set before each
        // start.
        fragment.progressDialog.targetPosition = 0
        fragment.layoutManager.startSmoothScroll(fragment.progressDialog)
    }
}
