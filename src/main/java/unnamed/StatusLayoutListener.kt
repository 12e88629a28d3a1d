/*
 * Forwards every retry to the fragment's loadData, always passing true.
 */
package unnamed

/**
 * Retry on the downloading list's empty or error view: reloads the list.
 */
class StatusLayoutListener(private val fragment: DownloadingTaskFragment) : RetryListener {
    override fun onRetry() {
        fragment.loadData(true)
    }
}
