/*
 * Runs inside VideoDownloadTask, which calls download with the save dir and supplies open, copy,
 * checkCancelled and listener. The remote playlist copy is written first, then segments are
 * fetched in order, each distinct key once, with progress after every segment. Only after all
 * segments does it write the local playlist, set the total size and report finish.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Downloads the segments of an HLS playlist into the save dir (<index>.ts, keys as key_<n>.key),
 * skipping segments already on disk, then writes <hash>_local.m3u8 pointing at them.
 */
public class M3U8VideoDownloadTask extends VideoDownloadTask {
    private final M3U8 m3u8;

    public M3U8VideoDownloadTask(DownloadVideoTask taskItem, M3U8 m3u8, Map<String, String> headers) {
        super(taskItem, headers);
        this.m3u8 = m3u8;
        taskItem.setVideoType("1");
    }

    @Override
    protected void download(File dir) throws Exception {
        List<M3U8Seg> segments = m3u8.getSegments();
        int total = segments.size();
        // An empty playlist fails before anything is written.
        if (total == 0) {
            throw new java.io.IOException("empty playlist");
        }
        M3U8Utils.writeRemoteM3U8(m3u8, new File(dir, M3U8Utils.REMOTE_FILE));
        // Maps a remote key URI to its local name, numbered by first use: key_0.key, key_1.key.
        Map<String, String> keys = new HashMap<>();
        long started = System.currentTimeMillis();
        long downloaded = 0L;
        long fetchedNow = 0L;
        int cached = 0;
        for (M3U8Seg seg : segments) {
            checkCancelled();
            if (seg.keyUri != null) {
                String localKey = keys.get(seg.keyUri);
                if (localKey == null) {
                    localKey = "key_" + keys.size() + ".key";
                    fetch(seg.keyUri, new File(dir, localKey));
                    keys.put(seg.keyUri, localKey);
                }
                seg.localKey = localKey;
            }
            File file = new File(dir, seg.getLocalName());
            // A non-empty file under the final name counts as done, since fetch renames only after
            // a full copy; this is how a rerun resumes.
            if (!file.exists() || file.length() == 0) {
                long size = fetch(seg.url, file);
                // Bytes fetched in this run only, so the speed ignores cached segments; downloaded
                // below counts both.
                fetchedNow += size;
            }
            downloaded += file.length();
            cached++;
            DownloadTaskListener l = listener;
            if (l != null) {
                // Elapsed seconds, floored at 1 ms. With 3 of 12 segments done, progress is 25;
                // 2,000,000 bytes fetched in 4 s give 500000 per second.
                float seconds = Math.max(0.001f, (System.currentTimeMillis() - started) / 1000f);
                l.onProgress(cached * 100f / total, downloaded, cached, total, fetchedNow / seconds);
            }
        }
        // Written after every seg.localKey is set, so key lines point at local files.
        M3U8Utils.writeLocalM3U8(m3u8, new File(dir, taskItem.getmFileHash() + "_local.m3u8"));
        taskItem.setTotalSize(downloaded);
        DownloadTaskListener l = listener;
        if (l != null) {
            l.onFinished(downloaded);
        }
    }

    /** Downloads one URL into a file through a temp file, so a broken transfer leaves nothing behind. */
    private long fetch(String url, File target) throws Exception {
        File tmp = new File(target.getPath() + ".tmp");
        // An array so the lambda can add to it.
        long[] size = {0L};
        try (Response response = open(url, 0L);
             InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(tmp)) {
            copy(in, out, count -> size[0] += count);
        }
        // The target appears only after the copy finished without an exception.
        if (!tmp.renameTo(target)) {
            throw new java.io.IOException("cannot rename " + tmp);
        }
        return size[0];
    }
}
