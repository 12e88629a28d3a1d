/*
 * Finds the media by equality in the play screen's episode list, so an item that is not there
 * gives -1, and that value is then checked against skipIndices.
 */
package unnamed

/** Marks the play screen's episodes that need VIP (the fragment's skipIndices) with the lock icon. */
class SeriesAdapterCallback(private val fragment: MoviePlayFragment) : QualityFilter {
    override fun matches(media: Media): Boolean {
        val position = fragment.seriesAdapter.data.indexOf(media)
        return fragment.skipIndices.contains(position)
    }
}
