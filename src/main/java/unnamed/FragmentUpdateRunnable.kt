/*
 * Any kind other than 3 does nothing, and the speed is read when the runnable runs, not when it is
 * posted.
 */
package unnamed

/**
 * Main-thread update of the movie detail page; kind 3 shows the fragment's current speed in its
 * speed text.
 */
class FragmentUpdateRunnable(private val fragment: MovieDetailFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) fragment.setSpeedText(fragment.speed.toString())
    }
}
