/*
 * Main-thread handlers that append a section's videos, or one video, to YouGuoVideoListFragment,
 * keeping items, dataOffset and the adapter in step.
 */
package unnamed

/**
 * What YouGuoVideoListFragment does with a result on the main thread: the videos of a section
 * (first tab) or a video of a catalog join the list, and the list shows.
 */
fun showColumnResult(fragment: YouGuoVideoListFragment, column: VideoColumn) {
    // A fragment without a view drops the result.
    if (fragment.view == null) return
    fragment.statusLayoutManager.showContent()
    fragment.items.addAll(column.videos)
    // dataOffset counts every appended video: 20 plus 10 gives 30.
    fragment.dataOffset += column.videos.size
    fragment.mAdapter.addData(column.videos)
}

fun showVideoResult(fragment: YouGuoVideoListFragment, video: Video) {
    // As above, a fragment without a view drops the single video.
    if (fragment.view == null) return
    fragment.statusLayoutManager.showContent()
    fragment.items.add(video)
    fragment.dataOffset++
    fragment.mAdapter.addData(video)
}
