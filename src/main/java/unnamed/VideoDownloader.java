/*
 * Singleton holding one lazily built OkHttpClient, which VideoDownloadTask shares, and a fixed
 * pool of three threads for probes. probe() sets the task's hash and save dir, GETs the URL with
 * the given headers and decides whether the answer is an HLS playlist. For a master playlist it
 * follows one variant. It reports through onFailed, onDownloadList, onInfo, onError or
 * onFailedThrowable, always on a pool thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download engine behind MetaDownloadVideoWorker (AppUtilities.getDownloader()): query()
 * probes a task's URL off the calling thread and answers with a single file (onInfo) or a parsed
 * HLS playlist (onDownloadList); the tasks it leads to save under getDir()/<hash(taskKey)>.
 */
public final class VideoDownloader {
    public static final VideoDownloader INSTANCE = new VideoDownloader();
    /**
     * Largest playlist body readText accepts: 8 MiB, checked against the declared Content-Length.
     */
    private static final long MAX_PLAYLIST = 8L * 1024 * 1024;
    /**
     * Built on the first getClient() call; synchronized keeps two threads from each building a
     * client.
     */
    private static OkHttpClient client;
    /**
     * With three threads, a fourth query waits until one of the running probes ends.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private VideoDownloader() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build();
        }
        return client;
    }

    /** Root folder of all downloads, as chosen in the download settings. */
    public static File getDir() {
        Context context = FrameworkData.context;
        // The folder setting is read from KeyValueStore on every call, defaulting to 0, so a
        // changed setting applies to later tasks.
        File dir = new File(DownloadPathHelper.getDownloadPath(context, KeyValueStore.INSTANCE.getIntValue("video_down_dir_type", 0)));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** MD5 hex of the text: the folder name of a task's files. */
    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null key into "null", so every null key hashes to the same
            // folder.
            byte[] digest = md.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte: the 16 MD5 bytes give a 32-character name.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Fallback if MD5 is unavailable: the hex of String.hashCode, at most 8 characters.
            return Integer.toHexString(String.valueOf(text).hashCode());
        }
    }

    /** Probes the task's URL and reports what it is to the listener (on a worker thread). */
    public void query(DownloadVideoTask task, DownloadListener listener, Map<String, String> headers) {
        // Returns at once; the listener runs on a pool thread, not on the caller's thread.
        executor.execute(() -> probe(task, listener, headers));
    }

    private void probe(DownloadVideoTask task, DownloadListener listener, Map<String, String> headers) {
        String url = task.getVideoUrl();
        // A null or blank URL fails at once with onFailed, before any network use.
        if (url == null || url.trim().isEmpty()) {
            listener.onFailed(task);
            return;
        }
        try {
            if (task.getmFileHash() == null) {
                task.setmFileHash(hash(task.getTaskKey()));
            }
            // Unlike the hash, the save dir is always reset here, so it follows the current
            // getDir().
            task.setmSaveDir(new File(getDir(), task.getmFileHash()).getAbsolutePath());
            // try-with-resources closes the probe response: only headers and at most the playlist
            // text are read, and a single file's body is never fetched here.
            try (Response response = get(url, headers)) {
                ResponseBody body = response.body();
                // The URL after redirects; it is stored on the task and passed to M3U8Utils as the
                // base.
                String finalUrl = response.request().url().toString();
                // A missing header reads as "", so the checks below need no null test.
                String contentType = response.header("Content-Type", "");
                task.setFinalUrl(finalUrl);
                boolean playlist = contentType.toLowerCase(Locale.US).contains("mpegurl")
                        || finalUrl.toLowerCase(Locale.US).split("\\?")[0].endsWith(".m3u8");
                if (!playlist) {
                    // peek() reads ahead without consuming, so the sniffed bytes stay in the body
                    // for readText. request(7) is false for a body shorter than seven bytes, which
                    // then counts as a single file.
                    okio.BufferedSource peek = body.source().peek();
                    playlist = peek.request(7L) && peek.readUtf8(7L).equals("#EXTM3U");
                }
                if (playlist) {
                    String text = readText(body);
                    // A master playlist lists variants: the one bestVariant picks is fetched with
                    // the same headers, and its text and final URL replace the master's.
                    if (M3U8Utils.isMasterPlaylist(text)) {
                        String variant = M3U8Utils.bestVariant(finalUrl, text);
                        if (variant == null) {
                            // A master with no variant to pick ends in onError through this
                            // IOException.
                            throw new IOException("no variant in master playlist");
                        }
                        try (Response inner = get(variant, headers)) {
                            finalUrl = inner.request().url().toString();
                            text = readText(inner.body());
                        }
                        task.setFinalUrl(finalUrl);
                    }
                    M3U8 m3u8 = M3U8Utils.parse(finalUrl, text);
                    // In this code, videoType "1" goes with the playlist branch and "0" with the
                    // single-file branch.
                    task.setVideoType("1");
                    task.setMimeType("application/x-mpegURL");
                    listener.onDownloadList(task, m3u8);
                } else {
                    task.setVideoType("0");
                    task.setMimeType(contentType);
                    // contentLength is -1 when the server sends no length.
                    task.setTotalSize(body.contentLength());
                    listener.onInfo(task);
                }
            }
        } catch (IOException e) {
            listener.onError(e);
        } catch (Throwable e) {
            listener.onFailedThrowable(e);
        }
    }

    private static Response get(String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) {
                    builder.header(h.getKey(), h.getValue());
                }
            }
        }
        Response response = getClient().newCall(builder.build()).execute();
        // Closed here because the caller never receives the response.
        if (!response.isSuccessful()) {
            int code = response.code();
            response.close();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return response;
    }

    private static String readText(ResponseBody body) throws IOException {
        // An unknown length (-1) passes, so the limit applies only when the server declares a
        // length.
        if (body.contentLength() > MAX_PLAYLIST) {
            throw new IOException("playlist too large");
        }
        return body.string();
    }
}
