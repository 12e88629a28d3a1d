/*
 * Every callback ends in reload, which posts loadData(false) to the main looper. State changes
 * reload each time, while onDownloading and onUpdate pass through reloadProgress, a time gate kept
 * in lastProgressReload.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

/**
 * The downloading screen's receiver of the worker's task states (AppState.listener): reloads the
 * list on the main thread on every state change, and at most once a second for progress.
 */
public final class DownloadingTaskListener implements DownloadStateListener {
    private static final long PROGRESS_INTERVAL = 1000L;
    public final DownloadingTaskFragment fragment;
    /**
     * Bound to the main looper, so loadData runs on the UI thread whichever thread the worker
     * calls from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastProgressReload;

    public DownloadingTaskListener(DownloadingTaskFragment fragment) {
        this.fragment = fragment;
    }

    private void reload() {
        handler.post(() -> {
            // By the time the post runs, the fragment may be detached or its view gone; the reload
            // is then skipped.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.loadData(false);
            }
        });
    }

    private void reloadProgress() {
        long now = SystemClock.uptimeMillis();
        // uptimeMillis does not jump with the wall clock. For example, with the last reload at
        // 5000, a call at 5400 is dropped and one at 6000 reloads.
        if (now - lastProgressReload >= PROGRESS_INTERVAL) {
            lastProgressReload = now;
            reload();
        }
    }

    @Override
    public void onWait(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onParse(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onConnect(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onRetry(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onDownloading(List<DownloadVideoTask> tasks) {
        reloadProgress();
    }

    @Override
    public void onUpdate(DownloadVideoTask task) {
        reloadProgress();
    }

    @Override
    public void onPaused(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onFinish(DownloadVideoTask task) {
        reload();
    }

    @Override
    public void onFail(DownloadVideoTask task) {
        reload();
    }
}
