/*
 * Reads the named file on every request and sends it repeated the number of times given in
 * repeat.json, which is loaded once at construction. A name that resolves outside the media root
 * gets the same 404 as a missing file. A HEAD request gets only the headers.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replacement for the video hosts downloads and casts read: serves the files under
 * stubs/server/media/ at /media/NAME (playlists as HLS, segments as MPEG-TS, others as MP4);
 * a name that is not there answers 404. repeat.json gives how many times a file is sent back to
 * back (a one-packet MPEG-TS segment repeated is a longer valid segment), so the data stays tiny.
 */
final class MediaServer {
    private final Path root;

    private final JsonObject repeat;

    MediaServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        Path counts = this.root.resolve("repeat.json");
        repeat = Files.isRegularFile(counts)
                ? JsonParser.parseString(Files.readString(counts)).getAsJsonObject() : new JsonObject();
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        Path file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] one = Files.readAllBytes(file);
        int times = repeat.has(name) ? repeat.get(name).getAsInt() : 1;
        byte[] body = new byte[one.length * times];
        for (int i = 0; i < times; i++) {
            System.arraycopy(one, 0, body, i * one.length, one.length);
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t" : "video/mp4";
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static Path dir(Path dataFile) {
        // the media folder sits next to the data file
        Path parent = dataFile.toAbsolutePath().getParent();
        return parent != null ? parent.resolve("media") : Paths.get("media");
    }
}
