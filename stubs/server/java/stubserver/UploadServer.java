/*
 * A POST cuts the first file part out of the multipart body by scanning it as ISO-8859-1 text,
 * stores it in memory under a name taken from the map's size, and answers its URL built from the
 * base supplier. Any other method serves the stored bytes for the last path segment, or 404.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** The image host (setting app_upload_url): POST /upload takes a multipart file, keeps it in memory and
 * answers the URL it is served at (data.image.url); GET /upload/NAME serves it back. */
final class UploadServer {
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Supplier<String> base;

    UploadServer(Supplier<String> base) {
        this.base = base;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] file = filePart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
            if (file == null || file.length == 0) {
                send(ex, 400, "application/json", "{\"success\":false,\"error\":{\"message\":\"no image\"}}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = "img" + (images.size() + 1) + ".jpg";
            images.put(name, file);
            JsonObject image = new JsonObject();
            image.addProperty("url", base.get() + "upload/" + name);
            JsonObject data = new JsonObject();
            data.add("image", image);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            answer.addProperty("success", true);
            send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] image = images.get(path.substring(path.lastIndexOf('/') + 1));
        if (image == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/jpeg", image);
        }
    }

    /** The bytes of the first part that has a filename, between its header block and the next boundary. */
    private static byte[] filePart(byte[] body, String type) {
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int named = text.indexOf("filename=");
        if (named < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", named);
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        return start < 0 || end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
