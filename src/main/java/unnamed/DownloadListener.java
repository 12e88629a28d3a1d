/*
 * Callback of a download query. onFailed carries the task info, while onError and
 * onFailedThrowable carry only the exception.
 */
package unnamed;

/** Answer of VideoDownloader.query: a single file (onInfo), an HLS playlist (onDownloadList) or a failure. */
public interface DownloadListener {
    void onInfo(DownloadVideoTask info);

    void onError(Throwable throwable);

    void onFailed(DownloadVideoTask info);

    void onFailedThrowable(Throwable throwable);

    void onDownloadList(DownloadVideoTask info, M3U8 m3u8);
}
