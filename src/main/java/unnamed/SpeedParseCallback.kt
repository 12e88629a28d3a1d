/*
 * On parse success, stores text as the fragment's speed and posts FragmentUpdateRunnable(fragment,
 * 3) to the UI thread; toFloat throws on non-numeric text.
 */
package unnamed

class SpeedParseCallback(
    private val fragment: MovieDetailFragment,
    private val text: String,
) : ParseCallback {
    override fun success() {
        fragment.speed = text.toFloat()
        fragment.requireActivity().runOnUiThread(FragmentUpdateRunnable(fragment, 3))
    }
}
