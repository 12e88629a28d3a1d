/*
 * Builds one page of ten sport matches per request. Each kick-off time is the current clock plus
 * the match's offset in minutes, so repeated calls give times that move with the clock. A page
 * past the end gives an empty list. A negative page number is clamped to 0, and one that does not
 * parse leaves the page at its earlier value, 0 by default. Stream paths are prefixed with the
 * base supplier's value after a trailing slash is removed.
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
import java.time.Instant;
import java.time.ZoneId;
import java.util.function.Supplier;

/**
 * Stands in for the sports-schedule service (SportProvider, setting sport_schedule_url = BASE/live/sport/schedule),
 * from stubs/server/live.json: GET /live/sport/schedule?page=N answers {"videos": [...]}, page N (from 0) of the
 * matches, each a Video of the sport source with its Sport (its kick-off "in" minutes from now, in seconds; both sides;
 * status) and its streams as medias whose urls are this server's paths. A path it does not know answers 404.
 */
final class LiveServer {
    private static final int PAGE = 10;
    private final JsonObject data;
    private final Supplier<String> base;

    LiveServer(Path file, Supplier<String> base) throws IOException {
        this.data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        this.base = base;
    }

    static Path file(Path dataFile) {
        return dataFile.toAbsolutePath().getParent().resolve("live.json");
    }

    void handle(HttpExchange ex) throws IOException {
        if (!"/live/sport/schedule".equals(ex.getRequestURI().getPath())) {
            SiteServer.send(ex, 404, "");
            return;
        }
        int page = 0;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    try {
                        page = Math.max(0, Integer.parseInt(pair.substring(5)));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        JsonObject sport = data.getAsJsonObject("sport");
        JsonArray matches = sport.getAsJsonArray("matches");
        String root = base.get().replaceAll("/$", "");
        JsonArray videos = new JsonArray();
        for (int i = page * PAGE; i < Math.min(matches.size(), (page + 1) * PAGE); i++) {
            JsonObject m = matches.get(i).getAsJsonObject();
            long time = Instant.now().getEpochSecond() + m.get("in").getAsLong() * 60;
            JsonObject s = new JsonObject();
            s.addProperty("time", time);
            s.addProperty("day", Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().toString());
            s.add("player1", side(m.get("home").getAsString()));
            s.add("player2", side(m.get("away").getAsString()));
            s.addProperty("status", m.get("status").getAsString());
            JsonArray medias = new JsonArray();
            int n = 0;
            for (JsonElement e : m.getAsJsonArray("streams")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject media = new JsonObject();
                media.addProperty("id", m.get("id").getAsString() + "-" + (++n));
                media.addProperty("title", st.get("title").getAsString());
                media.addProperty("url", root + st.get("url").getAsString());
                medias.add(media);
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", m.get("id").getAsString());
            v.addProperty("title", m.get("home").getAsString() + " - " + m.get("away").getAsString());
            v.addProperty("source", sport.get("source").getAsLong());
            v.addProperty("summary", m.get("league").getAsString());
            v.add("medias", medias);
            v.add("sport", s);
            videos.add(v);
        }
        JsonObject answer = new JsonObject();
        answer.add("videos", videos);
        SiteServer.send(ex, 200, answer.toString());
    }

    private static JsonObject side(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }
}
