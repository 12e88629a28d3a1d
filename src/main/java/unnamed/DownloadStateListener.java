/*
 * Callback contract for download task state changes: one method per state, each given the affected
 * task, except onDownloading, which gets the list of running tasks.
 */
package unnamed;

import java.util.List;

/** Receives the download worker's task states (AppState.listener); the downloading screen sets it. */
public interface DownloadStateListener {
    void onWait(DownloadVideoTask task);

    void onParse(DownloadVideoTask task);

    void onConnect(DownloadVideoTask task);

    void onRetry(DownloadVideoTask task);

    void onDownloading(List<DownloadVideoTask> tasks);

    void onUpdate(DownloadVideoTask task);

    void onPaused(DownloadVideoTask task);

    void onFinish(DownloadVideoTask task);

    void onFail(DownloadVideoTask task);
}
