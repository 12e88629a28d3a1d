/*
 * Callback contract a running VideoDownloadTask reports to: byte progress for single files,
 * segment progress for HLS, a URL change on retry, and its end states.
 */
package unnamed;

/** Progress of one running VideoDownloadTask. */
public interface DownloadTaskListener {
    /** Single-file progress. */
    void onDownloadProgress(float percent, long downloaded, long totalBytes, float speed);

    /** The transfer ended without finishing (stopped or broken). */
    void onComplete();

    void onPaused();

    /** The task moved to another URL (retry). */
    void onUrl(String url);

    /** HLS progress in segments. */
    void onProgress(float percent, long downloaded, int cachedTs, int totalTs, float speed);

    /**
     * Receives the total byte count of the finished download.
     */
    void onFinished(long totalBytes);
}
