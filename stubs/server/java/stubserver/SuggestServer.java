/*
 * Reads the videos array from the given JSON file once, in the constructor. For each GET on the
 * suggest path, it decodes the wd and limit query values, keeps titles that contain the word
 * regardless of case, stops at the limit, and replies with code, msg and list. An empty word gives
 * an empty list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

/**
 * Stands in for the search-suggestion call of the MacCMS sites the search bar asks while the user types
 * (source 1101 Yinghua, setting s1101u = BASE/yinghua): GET /yinghua/index.php/ajax/suggest?mid=1&wd=WORD&limit=N
 * answers {"code":1,"list":[{"id":..,"name":TITLE}]} with the titles in stubs/server/sites.json that contain the
 * word (case ignored), at most N of them.
 */
final class SuggestServer {
    private final JsonArray videos;

    SuggestServer(Path sitesFile) throws IOException {
        videos = JsonParser.parseString(Files.readString(sitesFile)).getAsJsonObject().getAsJsonArray("videos");
    }

    void register(HttpServer http) {
        http.createContext("/yinghua/index.php/ajax/suggest", this::suggest);
    }

    private void suggest(HttpExchange ex) throws IOException {
        String word = "";
        int limit = 10;
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("wd")) {
                word = value.trim().toLowerCase(Locale.ROOT);
            } else if (key.equals("limit") && !value.isEmpty()) {
                limit = Integer.parseInt(value);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : videos) {
            JsonObject video = element.getAsJsonObject();
            String title = video.get("title").getAsString();
            if (!word.isEmpty() && title.toLowerCase(Locale.ROOT).contains(word) && list.size() < limit) {
                JsonObject item = new JsonObject();
                item.addProperty("id", video.get("id").getAsString());
                item.addProperty("name", title);
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "ok");
        answer.add("list", list);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
