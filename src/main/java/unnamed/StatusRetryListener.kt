/*
 * Forwards every retry to the fragment's getData, always passing true.
 */
package unnamed

/**
 * Retry on the downloaded list's empty or error view: reloads the list.
 */
class StatusRetryListener(private val fragment: DownloadedVideoFragment) : RetryListener {
    override fun onRetry() {
        fragment.getData(true)
    }
}
