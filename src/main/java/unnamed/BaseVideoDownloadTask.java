/*
 * Streams one response body into a file, appending only when the server answers 206 and otherwise
 * rewriting it from the start. download derives the total, copies the stream while counting bytes,
 * and checks for cancellation and a short read. It then sends a final full-progress report, stores
 * the size and tells the listener it finished; report turns the counts into percent and speed.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a single-file video to <save dir>/<hash>.video, resuming a partial file with a Range request. */
public class BaseVideoDownloadTask extends VideoDownloadTask {

    public BaseVideoDownloadTask(DownloadVideoTask taskItem, Map<String, String> headers) {
        super(taskItem, headers);
    }

    @Override
    protected void download(File dir) throws Exception {
        File target = new File(dir, taskItem.getmFileHash() + ".video");
        String url = taskItem.getFinalUrl() != null ? taskItem.getFinalUrl() : taskItem.getVideoUrl();
        long existing = target.exists() ? target.length() : 0L;
        try (Response response = open(url, existing)) {
            ResponseBody body = response.body();
            // Any answer but 206 sends the whole file, so the count restarts at 0 and the file is
            // overwritten.
            boolean partial = response.code() == 206;
            if (!partial) {
                existing = 0L;
            }
            long length = body.contentLength();
            // With 400 bytes already present and a 600-byte body, total is 1000; an unknown length
            // of -1 gives -1, and percent then stays 0.
            final long total = length > 0 ? length + existing : -1L;
            final long[] done = {existing};
            final long started = System.currentTimeMillis();
            final long startBytes = existing;
            final long[] lastReport = {0L};
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, partial)) {
                copy(in, out, count -> {
                    done[0] += count;
                    long now = System.currentTimeMillis();
                    // At most one report per 500 ms; lastReport starts at 0, so the first chunk
                    // always reports.
                    if (now - lastReport[0] >= 500L) {
                        lastReport[0] = now;
                        report(done[0], total, started, startBytes);
                    }
                });
            }
            checkCancelled();
            if (total > 0 && done[0] < total) {
                throw new java.io.IOException("short read " + done[0] + "/" + total);
            }
            report(done[0], done[0], started, startBytes);
            taskItem.setTotalSize(done[0]);
            DownloadTaskListener l = listener;
            if (l != null) {
                l.onFinished(done[0]);
            }
        }
    }

    private void report(long done, long total, long started, long startBytes) {
        DownloadTaskListener l = listener;
        if (l == null) {
            return;
        }
        float seconds = Math.max(0.001f, (System.currentTimeMillis() - started) / 1000f);
        // Only this session's bytes count: 1000 bytes received over 2 s give 500 per second, and
        // the 1 ms floor keeps an instant finish from dividing by zero.
        float speed = (done - startBytes) / seconds;
        float percent = total > 0 ? done * 100f / total : 0f;
        l.onDownloadProgress(percent, done, total, speed);
    }
}
