/*
 * Serves two HTML sites from one handler. The context prefix and the myui flag pick the source id
 * and the class names of each page. Each request strips the prefix from the raw path and tries the
 * home, list, search, video and play patterns in that order, building the page in one buffer. The
 * page is sent with status 200 only after its branch completes; a path that fits no pattern, an
 * unknown id or an episode number past the list returns 404 at once. The videos, find and page
 * calls of the SiteServer passed in do the filtering and the paging by ten.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the two HTML video sites of the CMS kind, from the videos of stubs/server/sites.json with
 * their source id:
 * - source 1101 (Yinghua, setting s1101u = BASE/yinghua): stui-* pages;
 * - source 1102 (VodSiteProvider, setting s1102u = BASE/qdm): myui-* pages.
 * Paths under the prefix: "" (home: category menu and a row per category after an all-videos row),
 * /show/CAT-----------.html or /show/CAT--------PAGE---.html (a category's list), /search/WORD----------PAGE---.html,
 * /video/ID.html (playlist tabs of episode links and the other videos), /play/ID-1-N.html (the player page,
 * a video tag with the episode's media link, for a page sniffer). Unknown paths answer 404.
 */
final class CmsSites {
    private static final Pattern SHOW = Pattern.compile("/show/(\\d+)-[^/]*?(?:(\\d+)---)?\\.html");
    private static final Pattern SEARCH = Pattern.compile("/search/(.*)----------(\\d+)---\\.html");
    private static final Pattern VIDEO = Pattern.compile("/video/(\\w+)\\.html");
    private static final Pattern PLAY = Pattern.compile("/play/(\\w+)-1-(\\d+)\\.html");
    private final SiteServer sites;
    private final JsonObject data;

    CmsSites(SiteServer sites) {
        this.sites = sites;
        this.data = sites.data;
    }

    void register(HttpServer http) {
        http.createContext("/yinghua", ex -> handle(ex, "/yinghua", 1101, false));
        http.createContext("/qdm", ex -> handle(ex, "/qdm", 1102, true));
    }

    private void handle(HttpExchange ex, String prefix, int source, boolean myui) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(prefix.length());
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        StringBuilder html = new StringBuilder("<html><body>");
        Matcher m;
        if (path.isEmpty() || path.equals("/")) {
            html.append(myui ? "<ul class=\"myui-header__menu\">" : "<ul class=\"type-slide\">").append("<li><a href=\"/\">首页</a></li>");
            for (JsonElement c : data.getAsJsonArray("categories")) {
                html.append("<li><a href=\"/type/").append(c.getAsJsonObject().get("id").getAsInt()).append(".html\">")
                        .append(SiteServer.str(c, "name")).append("</a></li>");
            }
            html.append("</ul>");
            row(html, base, myui, "推荐", sites.videos(source, 0, null));
            for (JsonElement c : data.getAsJsonArray("categories")) {
                List<JsonObject> list = sites.videos(source, c.getAsJsonObject().get("id").getAsInt(), null);
                if (!list.isEmpty()) row(html, base, myui, SiteServer.str(c, "name"), list);
            }
        } else if ((m = SHOW.matcher(path)).matches()) {
            int page = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
            row(html, base, myui, "", SiteServer.page(sites.videos(source, Integer.parseInt(m.group(1)), null), page));
        } else if ((m = SEARCH.matcher(path)).matches()) {
            List<JsonObject> found = SiteServer.page(sites.videos(source, 0, URLDecoder.decode(m.group(1), StandardCharsets.UTF_8)),
                    Integer.parseInt(m.group(2)));
            html.append(myui ? "<ul id=\"searchList\">" : "<div class=\"stui-pannel_bd\"><ul>");
            for (JsonObject v : found) {
                html.append("<li><div class=\"thumb\">").append(link(base, v)).append("</div></li>");
            }
            html.append(myui ? "</ul>" : "</ul></div>");
        } else if ((m = VIDEO.matcher(path)).matches()) {
            JsonObject v = sites.find(source, m.group(1));
            if (v == null) {
                SiteServer.send(ex, 404, "text/html", "");
                return;
            }
            html.append("<h1>").append(SiteServer.str(v, "title")).append("</h1>");
            html.append("<ul class=\"nav-tabs\"><li><a href=\"#playlist1\">线路1</a></li></ul><div id=\"playlist1\"><ul>");
            JsonArray eps = v.getAsJsonArray("episodes");
            for (int i = 0; i < eps.size(); i++) {
                html.append("<li><a href=\"/play/").append(SiteServer.str(v, "id")).append("-1-").append(i + 1).append(".html\">")
                        .append(SiteServer.str(eps.get(i), "title")).append("</a></li>");
            }
            html.append("</ul></div>");
            html.append(myui ? "<ul class=\"myui-vodlist__bd\">" : "<ul class=\"stui-vodlist__bd\">");
            for (JsonObject o : sites.videos(source, 0, null)) {
                if (o != v) html.append("<li>").append(link(base, o)).append("</li>");
            }
            html.append("</ul>");
        } else if ((m = PLAY.matcher(path)).matches()) {
            JsonObject v = sites.find(source, m.group(1));
            int n = Integer.parseInt(m.group(2));
            if (v == null || n > v.getAsJsonArray("episodes").size()) {
                SiteServer.send(ex, 404, "text/html", "");
                return;
            }
            html.append("<video src=\"").append(SiteServer.str(v.getAsJsonArray("episodes").get(n - 1), "url")).append("\"></video>");
        } else {
            SiteServer.send(ex, 404, "text/html", "");
            return;
        }
        SiteServer.send(ex, 200, "text/html", html.append("</body></html>").toString());
    }

    /** A headed row of videos: stui (header, then a ul of links) or myui (header, then boxed links). */
    private void row(StringBuilder html, String base, boolean myui, String name, List<JsonObject> list) {
        html.append(myui ? "<div class=\"myui-panel\"><div class=\"myui-panel_hd\"><h3>" : "<div class=\"stui-pannel\"><div class=\"stui-pannel_hd\"><h3>")
                .append(name).append("</h3></div><ul>");
        for (JsonObject v : list) {
            html.append(myui ? "<li><div class=\"myui-vodlist__box\">" : "<li>").append(link(base, v)).append(myui ? "</div></li>" : "</li>");
        }
        html.append("</ul></div>");
    }

    private static String link(String base, JsonObject v) {
        return "<a href=\"/video/" + SiteServer.str(v, "id") + ".html\" title=\"" + SiteServer.str(v, "title") + "\" data-original=\"" + base
                + SiteServer.str(v, "cover") + "\"><span class=\"pic-text\">" + SiteServer.str(v, "remarks") + "</span></a>";
    }
}
