/*
 * Loads every named list once, then copies out the list named by the rest of the path. If group
 * parameters are given, only the sites of the last one are kept.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the site lists the "my sites" screen imports (setting evurl = BASE/sitelist/sites.json), from
 * stubs/server/sitelist.json ("lists": name -> sites, each {id, siteId, name, group, quality; quality -1 = failed}):
 * GET /sitelist/NAME answers that list as a JSON array; ?group=G keeps the sites of group G. An unknown name is 404.
 */
final class SiteListServer {
    private final JsonObject lists;

    SiteListServer(Path dataFile) throws IOException {
        Path file = dataFile.toAbsolutePath().getParent().resolve("sitelist.json");
        lists = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("lists");
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/sitelist/".length());
        String query = ex.getRequestURI().getRawQuery();
        String group = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("group=")) {
                    group = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        JsonArray list = lists.has(name) ? lists.getAsJsonArray(name) : null;
        if (list == null) {
            SiteServer.send(ex, 404, "");
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (group == null || group.equals(e.getAsJsonObject().get("group").getAsString())) {
                out.add(e);
            }
        }
        SiteServer.send(ex, 200, out.toString());
    }
}
