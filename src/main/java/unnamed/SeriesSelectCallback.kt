/*
 * On success, plays the series entry at position unless the adapter already has it selected.
 */
package unnamed

class SeriesSelectCallback(
    private val position: Int,
    private val fragment: MovieDetailFragment
) : SuccessCallback {

    override fun success() {
        if (position != fragment.mSeriesAdapter.selectedIndex) {
            fragment.playSeriesIndex(position, play = true, fromCallback = true)
        }
    }
}
