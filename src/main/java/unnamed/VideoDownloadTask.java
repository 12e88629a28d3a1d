/*
 * Base class for one download. The constructor fills in the task's file hash and save dir when
 * they are missing. start() submits one job to a shared thread pool; the job creates the folder
 * and calls the subclass's download(dir). cancel() sets a flag, aborts the HTTP call in flight and
 * interrupts the job. Subclasses use open() for each request, copy() for bodies and
 * checkCancelled() between steps; the base class calls the listener only when download ends by
 * throwing, with onPaused if the stop came from cancel().
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One running download of a DownloadVideoTask into its save dir (VideoDownloader.dir/<hash>).
 * start() runs the transfer on a background thread and reports to the listener; cancel() stops it
 * and reports onPaused.
 */
public abstract class VideoDownloadTask {
    /**
     * One cached pool is shared by all tasks: a new thread starts whenever none is idle, so
     * downloads run in parallel.
     */
    protected static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final DownloadVideoTask taskItem;
    protected final Map<String, String> headers;
    protected DownloadTaskListener listener;
    /**
     * Volatile because cancel() sets it on the caller's thread while the worker thread reads it in
     * checkCancelled() and in the catch block.
     */
    protected volatile boolean cancelled;
    /**
     * Read and written only under the instance lock that start() and cancel() take.
     */
    private Future<?> running;
    /**
     * Written by open() on the worker thread and read by cancel(). Cancelling the call unblocks a
     * socket read that thread interruption alone would not stop.
     */
    private volatile Call currentCall;

    protected VideoDownloadTask(DownloadVideoTask taskItem, Map<String, String> headers) {
        this.taskItem = taskItem;
        this.headers = headers;
        // hash(taskKey) gives the same folder on every run, so a restarted task finds its earlier
        // files.
        if (taskItem.getmFileHash() == null) {
            taskItem.setmFileHash(VideoDownloader.hash(taskItem.getTaskKey()));
        }
        // Set only when absent, so a dir already stored on the task, for example by
        // VideoDownloader's probe, takes precedence over the current getDir().
        if (taskItem.getmSaveDir() == null) {
            taskItem.setmSaveDir(new File(VideoDownloader.getDir(), taskItem.getmFileHash()).getAbsolutePath());
        }
    }

    public DownloadVideoTask getTaskItem() {
        return taskItem;
    }

    public DownloadTaskListener getListener() {
        return listener;
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // A second start() while the job is still running is ignored; once the job has finished or
        // been cancelled, a new one is submitted.
        if (running != null && !running.isDone()) {
            return;
        }
        // Cleared before submitting, so a task that was cancelled earlier can be resumed.
        cancelled = false;
        running = EXECUTOR.submit(() -> {
            try {
                File dir = new File(taskItem.getmSaveDir());
                // If mkdirs fails and the folder still does not exist, the IOException lands in
                // the catch below like any other failure.
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                download(dir);
            } catch (Throwable e) {
                timber.log.Timber.Forest.d("download stopped: %s", e.toString());
                DownloadTaskListener l = listener;
                if (l != null) {
                    // The cancelled flag, not the exception type, marks a pause, because a
                    // cancelled call fails with an IOException too.
                    if (cancelled) {
                        l.onPaused();
                    } else {
                        l.onComplete();
                    }
                }
            }
        });
    }

    public synchronized void cancel() {
        // The flag is set first so that the failures cancel causes are read as a pause. Then the
        // call in flight is aborted and the job interrupted; a job that has not started yet never
        // runs and reports nothing.
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
        if (running != null) {
            running.cancel(true);
        }
    }

    /** Does the transfer; throws to end it unfinished. */
    protected abstract void download(File dir) throws Exception;

    /** Opens a GET with the task's headers; the caller closes the response. */
    protected Response open(String url, long from) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                // Null names or values are skipped because Request.Builder.header does not accept
                // null.
                if (h.getKey() != null && h.getValue() != null) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
        }
        // Example: from = 1000 sends "bytes=1000-", which asks for byte 1000 to the end of the
        // file; from = 0 sends no Range header and fetches the whole file.
        if (from > 0) {
            builder.header("Range", "bytes=" + from + "-");
        }
        Call call = VideoDownloader.getClient().newCall(builder.build());
        // Stored before execute() so cancel() can abort the call while it is still connecting.
        currentCall = call;
        Response response = call.execute();
        // A non-2xx response is closed here because the caller never receives it, and its status
        // becomes an IOException.
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return response;
    }

    protected void checkCancelled() throws IOException {
        // Either cancel()'s flag or the interrupt from Future.cancel stops the work.
        if (cancelled || Thread.currentThread().isInterrupted()) {
            throw new IOException("cancelled");
        }
    }

    /** Copies the stream, calling back with each chunk's size. */
    protected interface Progress {
        void onBytes(long count) throws IOException;
    }

    protected void copy(InputStream in, java.io.OutputStream out, Progress progress) throws IOException {
        // Reads in chunks of 16 KiB.
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            // Checked after each read, so a cancel takes effect within one chunk, and the chunk
            // just read is not written.
            checkCancelled();
            out.write(buffer, 0, n);
            // Called after the write, so progress counts only bytes already handed to out.
            progress.onBytes(n);
        }
    }
}
