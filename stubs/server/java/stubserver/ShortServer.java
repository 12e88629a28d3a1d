/*
 * Answers both endpoints from clips and users read once at construction, making every link
 * absolute on the port the request arrived at. Search lowercases both sides, so an empty keyword
 * matches every clip. It then slices from offset, with count clamped to at least one. When a
 * group_id repeats, the last matching clip wins.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the short-video site of content source 15 (KeywordSearchSource, setting s15u = BASE/short),
 * from stubs/server/short.json (users and clips):
 * - GET /short/search?keyword=WORD&offset=O&count=N: {"data":[rows],"has_more":bool}, the clips whose title
 *   contains the word (case ignored), sliced; a row has the fields of a search hit (group_id, title, image,
 *   user_info, publish_time, video_time, video_watch_count...), links absolute on this server.
 * - GET /short/video?group_id=G: {"data":{"url":LINK}}, the clip's play link; 404 for an unknown id.
 */
final class ShortServer {
    private final JsonObject data;

    ShortServer(Path file) throws IOException {
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    static Path file(Path dataFile) {
        return dataFile.toAbsolutePath().getParent().resolve("short.json");
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = SiteServer.parse(ex.getRequestURI().getRawQuery());
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        JsonObject answer = new JsonObject();
        if (path.equals("/short/search")) {
            String word = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("clips")) {
                if (SiteServer.str(e, "title").toLowerCase(Locale.ROOT).contains(word)) {
                    hits.add(row(e.getAsJsonObject(), base));
                }
            }
            int offset = Math.max(0, SiteServer.intOf(query.get("offset"), 0));
            int count = Math.max(1, SiteServer.intOf(query.get("count"), 10));
            JsonArray rows = new JsonArray();
            for (int i = offset; i < Math.min(hits.size(), offset + count); i++) {
                rows.add(hits.get(i));
            }
            answer.add("data", rows);
            answer.addProperty("has_more", offset + count < hits.size());
        } else if (path.equals("/short/video")) {
            JsonObject clip = null;
            for (JsonElement e : data.getAsJsonArray("clips")) {
                if (SiteServer.str(e, "group_id").equals(query.get("group_id"))) {
                    clip = e.getAsJsonObject();
                }
            }
            if (clip == null) {
                SiteServer.send(ex, 404, "");
                return;
            }
            JsonObject d = new JsonObject();
            d.addProperty("url", base + SiteServer.str(clip, "video"));
            answer.add("data", d);
        } else {
            SiteServer.send(ex, 404, "");
            return;
        }
        SiteServer.send(ex, 200, answer.toString());
    }

    /** A clip as the site's search hit. */
    private JsonObject row(JsonObject clip, String base) {
        JsonObject r = new JsonObject();
        r.addProperty("anchor", "");
        r.addProperty("anchor_id", "");
        r.addProperty("group_id", SiteServer.str(clip, "group_id"));
        r.addProperty("image", base + SiteServer.str(clip, "image"));
        r.addProperty("log_pb", "");
        r.addProperty("preview_url", "");
        r.addProperty("publish_time", clip.get("publish_time").getAsInt());
        r.addProperty("title", SiteServer.str(clip, "title"));
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (SiteServer.str(u, "user_id").equals(SiteServer.str(clip, "user"))) {
                JsonObject user = u.getAsJsonObject().deepCopy();
                user.addProperty("avatar_url", base + SiteServer.str(u, "avatar_url"));
                r.add("user_info", user);
            }
        }
        r.addProperty("video_count", 1);
        r.addProperty("video_time", clip.get("video_time").getAsInt());
        r.addProperty("video_watch_count", clip.get("video_watch_count").getAsInt());
        return r;
    }
}
