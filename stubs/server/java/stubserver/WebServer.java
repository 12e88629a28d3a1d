package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

/**
 * Stands in for the web sites of the app's web tab, from stubs/server/web.json:
 * - GET /web/nav: the site directory MetaNavUpdateWorker reads (setting app_online_nav_url), a JSON list of
 *   WebNavEntity rows {id, name, url, icon, groupName, sort}, each url a page of this server;
 * - GET /web/page/ID: the site's HTML page, with a &lt;video&gt; element and a link for each of its media
 *   (paths of this server's /media/); a site without media gets a page of text only; an unknown id is 404.
 *   A site's contentType, when the data gives one, is the page's Content-Type header as sent.
 * The URLs in the answers name the host the request was sent to (the app reads the directory at localhost:
 * the app takes 127.0.0.1 addresses for local ones: WebSpider skips them), else the server's own base.
 */
final class WebServer {
    private final JsonObject data;
    private final Supplier<String> base;

    WebServer(Path file, Supplier<String> base) throws IOException {
        this.data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        this.base = base;
    }

    static Path file(Path dataFile) {
        return dataFile.toAbsolutePath().getParent().resolve("web.json");
    }

    void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host + "/" : this.base.get();
        String path = ex.getRequestURI().getPath();
        if (path.equals("/web/nav")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("sites")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", s.get("id"));
                row.add("name", s.get("name"));
                row.addProperty("url", base + "web/page/" + s.get("id").getAsString());
                row.addProperty("icon", "");
                row.add("groupName", s.get("groupName"));
                row.add("sort", s.get("sort"));
                list.add(row);
            }
            SiteServer.send(ex, 200, "application/json", list.toString());
            return;
        }
        if (path.startsWith("/web/page/")) {
            String id = path.substring("/web/page/".length());
            for (JsonElement e : data.getAsJsonArray("sites")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsString().equals(id)) {
                    SiteServer.sendAs(ex, 200, s.has("contentType") ? s.get("contentType").getAsString()
                            : "text/html; charset=utf-8", page(s, base));
                    return;
                }
            }
        }
        SiteServer.send(ex, 404, "text/plain", "");
    }

    private String page(JsonObject site, String base) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(site.get("title").getAsString()).append("</title></head><body><h1>")
                .append(site.get("title").getAsString()).append("</h1>");
        JsonArray media = site.getAsJsonArray("media");
        for (JsonElement m : media) {
            String url = base + m.getAsString();
            html.append("<video controls src=\"").append(url).append("\"></video>")
                    .append("<p><a href=\"").append(url).append("\">").append(url).append("</a></p>");
        }
        if (media.size() == 0) {
            html.append("<p>News of the town, text only.</p>");
        }
        return html.append("</body></html>").toString();
    }
}
