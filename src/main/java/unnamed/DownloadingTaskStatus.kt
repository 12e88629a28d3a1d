/*
 * Extension on DownloadingTaskFragment that shows its status layout's empty or content view
 * depending on whether mAdapter has items.
 */
package unnamed

/** Shows the empty state once the task list has no row left, the content otherwise (checked after pending row changes). */
internal fun DownloadingTaskFragment.refreshStatusLayout() {
    binding.root.post {
        if (mAdapter.items.isEmpty()) {
            statusLayoutManager.showEmpty()
        } else {
            statusLayoutManager.showContent()
        }
    }
}
