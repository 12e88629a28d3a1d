/*
 * Back finishes the host activity if the fragment is attached; next calls the fragment's
 * playNextSource.
 */
package unnamed

import android.view.View

/** The player-controller clicks of MoviePlayFragment: back leaves the screen, next plays the next media. */
class PlayerControlCallback(private val fragment: MoviePlayFragment) : MetaListener {
    override fun onBackClick(v: View?) {
        fragment.activity?.finish()
    }

    override fun onNextClick(v: View?) {
        fragment.playNextSource()
    }
}
