/*
 * On parse success, stores text as the fragment's speed and posts DispatchRunnable(view, fragment,
 * 0) to the UI thread; toFloat throws on non-numeric text.
 */
package unnamed

import android.view.View

class PlaybackSpeedViewCallback(
    private val fragment: MovieDetailFragment,
    private val text: String,
    private val view: View,
) : ParseCallback {
    override fun success() {
        fragment.speed = text.toFloat()
        fragment.requireActivity().runOnUiThread(DispatchRunnable(view, fragment, 0))
    }
}
