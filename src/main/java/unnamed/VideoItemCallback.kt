/*
 * Wraps a ColumnBinderFactory built from the fragment; onVideoClick forwards to it.
 */
package unnamed

import androidx.fragment.app.Fragment

/** What a feature-list row does with a tapped video: opens its detail screen. */
class VideoItemCallback(fragment: Fragment) {
    val columns = ColumnBinderFactory(fragment)

    fun onVideoClick(video: Video) = columns.onVideoClick(video)
}
