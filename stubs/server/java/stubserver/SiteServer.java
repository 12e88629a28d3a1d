package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the video sites the content sources read, from stubs/server/sites.json (categories,
 * filters and videos, each video with its source id and episodes whose urls are paths of this server):
 * - source 8 (Kkys, setting s3u = BASE/kkys/api.php): POST form API /kkys/api.php/Index/getHomePage,
 *   getTopVideoCategory, getRankingList, /Video/getVideoList, getVideoInfo, getFilterType,
 *   /Search/getSearch, getHotSearch; replies {"code":1,"data":...}; episode links are this server's
 *   media paths (Kkys plays such links as they are).
 * - source 5 (JssptvSource, setting s2u = BASE/jssptv): POST /jssptv/api/List/IndexPageRecomData,
 *   GetTitleGetData, GetConditionFilterData, GetFilterTagsData, /api/Home/GetChannelNavigation,
 *   /api/Video/VideoDetails, getPlayInfo; replies {"ret":200,"data":...}.
 * Answers are computed from the data: searches match the word in titles, lists filter and page it.
 * - source 9000 (Pixelbay, setting s9000u = BASE/pixelbay): HTML pages /pixelbay/LANG/videos/...,
 *   and its mirror (setting s9000f = BASE/f/): /f/URL serves the /pixelbay/ page of URL.
 * A path it does not know answers 404.
 */
final class SiteServer {
    private static final int PAGE = 10;
    final JsonObject data;

    SiteServer(Path file) throws IOException {
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    static Path file(Path dataFile) {
        Path parent = dataFile.toAbsolutePath().getParent();
        return parent.resolve("sites.json");
    }

    /** Registers the site paths on the server. */
    void register(HttpServer http) {
        http.createContext("/kkys/", this::kkys);
        http.createContext("/jssptv/", this::jssptv);
        http.createContext("/pixelbay/", this::pixelbay);
        http.createContext("/f/", this::mirror);
    }

    // ---- source 9000 ----

    /** /f/URL: the mirror of a link of this server's sites (its path from /pixelbay/ on). */
    private void mirror(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : "");
        int at = raw.indexOf("/pixelbay/", "/f/".length());
        if (at < 0) {
            send(ex, 404, "");
            return;
        }
        URI inner = URI.create(raw.substring(at));
        pixelbayPage(ex, inner.getPath(), parse(inner.getRawQuery()));
    }

    private void pixelbay(HttpExchange ex) throws IOException {
        pixelbayPage(ex, ex.getRequestURI().getPath(), parse(ex.getRequestURI().getRawQuery()));
    }

    /**
     * Pages of the stock-video site: /pixelbay/LANG/videos/ (popular searches and every video),
     * /pixelbay/LANG/videos/search/WORD/?pagi=N (related keywords and the matches) and
     * /pixelbay/LANG/videos/ID/ (the video's contentUrl and the other videos).
     */
    private void pixelbayPage(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String[] parts = path.split("/");
        // "", "pixelbay", LANG, "videos", ...
        if (parts.length < 4 || !"videos".equals(parts[3])) {
            send(ex, 404, "");
            return;
        }
        String base = base(ex);
        String lang = parts[2];
        StringBuilder html = new StringBuilder("<html><body>");
        if (parts.length == 4) {
            html.append("<div class=\"popularSearches--x1\">");
            for (JsonElement c : data.getAsJsonArray("categories")) {
                String word = str(c, "name");
                html.append("<a href=\"/").append(lang).append("/videos/search/").append(word).append("/\">").append(word).append("</a>");
            }
            html.append("</div>");
            pixelbayVideos(html, base, lang, videos(9000, 0, null));
        } else if ("search".equals(parts[4]) && parts.length > 5) {
            String word = parts[5];
            html.append("<div class=\"relatedKeywords--x2\">");
            for (JsonElement c : data.getAsJsonArray("categories")) {
                html.append("<a href=\"/").append(lang).append("/videos/search/").append(str(c, "name")).append("/\">")
                        .append(str(c, "name")).append("</a>");
            }
            html.append("</div>");
            pixelbayVideos(html, base, lang, page(videos(9000, 0, word), Math.max(1, intOf(query.get("pagi"), 1))));
        } else {
            JsonObject v = find(9000, parts[4]);
            if (v == null) {
                send(ex, 404, "");
                return;
            }
            html.append("<script type=\"application/ld+json\">{\"@type\":\"VideoObject\",\"name\":\"")
                    .append(str(v, "title")).append("\",\"contentUrl\":\"").append(base)
                    .append(str(v.getAsJsonArray("episodes").get(0), "url")).append("\"}</script>");
            List<JsonObject> others = videos(9000, 0, null);
            others.remove(v);
            pixelbayVideos(html, base, lang, others);
        }
        html.append("</body></html>");
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private void pixelbayVideos(StringBuilder html, String base, String lang, List<JsonObject> videos) {
        html.append("<div class=\"videoContainer--x3\">");
        for (JsonObject v : videos) {
            html.append("<a href=\"/").append(lang).append("/videos/").append(str(v, "id")).append("/\"><img alt=\"")
                    .append(str(v, "title")).append("\" src=\"").append(base).append(str(v, "cover"))
                    .append("\"><div class=\"tags--x4\">").append(str(v, "tag")).append("</div></a>");
        }
        html.append("</div>");
    }

    // ---- source 8 ----

    private void kkys(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String op = path.substring(path.indexOf("api.php") + "api.php".length());
        Map<String, String> form = form(ex);
        String base = base(ex);
        int page = Math.max(1, intOf(form.get("p"), 1));
        JsonElement answer;
        switch (op) {
            case "/Index/getTopVideoCategory": {
                JsonArray navs = new JsonArray();
                navs.add(nav(0, "推荐"));
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    navs.add(nav(c.getAsJsonObject().get("id").getAsInt(), str(c, "name")));
                }
                answer = navs;
                break;
            }
            case "/Index/getHomePage": {
                // type 1: the recommended row (every video); type 2..: one row per category.
                int type = intOf(form.get("type"), 1);
                JsonArray groups = new JsonArray();
                JsonArray cats = data.getAsJsonArray("categories");
                if (type == 1) {
                    groups.add(group("推荐", kkysItems(base, page(videos(8, 0, null), page), false)));
                } else if (type - 2 < cats.size()) {
                    JsonObject c = cats.get(type - 2).getAsJsonObject();
                    groups.add(group(str(c, "name"), kkysItems(base, page(videos(8, c.get("id").getAsInt(), null), page), false)));
                }
                JsonObject d = new JsonObject();
                d.add("video", groups);
                answer = d;
                break;
            }
            case "/Index/getRankingList": {
                List<JsonObject> list = videos(8, intOf(form.get("type"), 0), null);
                list.sort((a, b) -> Double.compare(Double.parseDouble(str(b, "score")), Double.parseDouble(str(a, "score"))));
                JsonObject d = new JsonObject();
                d.add("list", kkysItems(base, page(list, page), false));
                answer = d;
                break;
            }
            case "/Video/getVideoList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject v : videos(8, intOf(form.get("type_id"), 0), form.get("name"))) {
                    if (matches(v, "tag", form.get("class")) && matches(v, "area", form.get("area"))
                            && matches(v, "year", form.get("year"))) {
                        list.add(v);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("data", kkysItems(base, page(list, page), false));
                answer = d;
                break;
            }
            case "/Video/getVideoInfo": {
                JsonObject v = find(8, form.get("video_id"));
                if (v == null) {
                    send(ex, 200, "{\"code\":0,\"msg\":\"no video\"}");
                    return;
                }
                List<JsonObject> others = videos(8, 0, null);
                others.remove(v);
                JsonObject d = new JsonObject();
                d.add("video", kkysItem(base, v, true));
                d.add("recommend", kkysItems(base, others, false));
                answer = d;
                break;
            }
            case "/Video/getFilterType":
                answer = data.getAsJsonObject("filters");
                break;
            case "/Search/getSearch": {
                String key = form.getOrDefault("key", "");
                List<JsonObject> found = videos(8, 0, key);
                JsonArray items = kkysItems(base, page(found, page), false);
                JsonObject d = new JsonObject();
                d.addProperty("count", items.size());
                d.add("data", items);
                d.addProperty("has_more", page * PAGE < found.size());
                d.addProperty("keyword", key);
                d.addProperty("offset", (page - 1) * PAGE);
                d.addProperty("query_id", "q" + page);
                d.addProperty("search_id", "s" + page);
                d.add("tokens", new JsonArray());
                d.addProperty("trueCount", found.size());
                answer = d;
                break;
            }
            case "/Search/getHotSearch": {
                JsonArray hot = new JsonArray();
                for (JsonObject v : videos(8, 0, null)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("keyword", str(v, "title"));
                    hot.add(h);
                }
                answer = hot;
                break;
            }
            default:
                send(ex, 404, "");
                return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.add("data", answer);
        send(ex, 200, reply.toString());
    }

    private JsonArray kkysItems(String base, List<JsonObject> videos, boolean full) {
        JsonArray items = new JsonArray();
        for (JsonObject v : videos) items.add(kkysItem(base, v, full));
        return items;
    }

    private JsonObject kkysItem(String base, JsonObject v, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(v, "id"));
        o.addProperty("title", str(v, "title"));
        o.addProperty("pic", base + str(v, "cover"));
        o.addProperty("score", str(v, "score"));
        o.addProperty("remarks", str(v, "remarks"));
        o.addProperty("type_name", categoryName(v.get("category").getAsInt()));
        o.addProperty("year", str(v, "year"));
        if (full) {
            o.addProperty("intro", str(v, "intro"));
            o.addProperty("actor", str(v, "actor"));
            JsonArray list = new JsonArray();
            JsonArray eps = v.getAsJsonArray("episodes");
            for (int i = 0; i < eps.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("title", str(eps.get(i), "title"));
                p.addProperty("url", base + str(eps.get(i), "url"));
                list.add(p);
            }
            o.add("playlist", list);
        }
        return o;
    }

    private static JsonObject nav(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("nav_type_id", id);
        o.addProperty("nav_name", name);
        return o;
    }

    private static JsonObject group(String title, JsonArray list) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        JsonObject g = new JsonObject();
        g.add("title", t);
        g.add("list", list);
        return g;
    }

    // ---- source 5 ----

    private void jssptv(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/jssptv".length());
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String base = base(ex);
        JsonObject d = new JsonObject();
        switch (path) {
            case "/api/List/IndexPageRecomData": {
                // A banner section (type 1, not a video row), then the hot row and a row per category.
                JsonArray sections = new JsonArray();
                sections.add(section(1, "banner", jssptvItems(base, videos(5, 0, null))));
                sections.add(section(3, "热门", jssptvItems(base, videos(5, 0, null))));
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    JsonArray items = jssptvItems(base, videos(5, c.getAsJsonObject().get("id").getAsInt(), null));
                    if (items.size() > 0) sections.add(section(3, str(c, "name"), items));
                }
                d.add("list", sections);
                break;
            }
            case "/api/List/GetTitleGetData":
                d.add("list", jssptvItems(base, videos(5, 0, str(json, "SearchCriteria"))));
                break;
            case "/api/List/GetConditionFilterData": {
                int size = intOf(str(json, "size"), PAGE);
                int page = Math.max(1, intOf(str(json, "page"), 1));
                List<JsonObject> list = videos(5, intOf(str(json, "titleid"), 0), null);
                int from = Math.min(list.size(), (page - 1) * size);
                d.add("list", jssptvItems(base, list.subList(from, Math.min(list.size(), from + size))));
                break;
            }
            case "/api/Home/GetChannelNavigation": {
                JsonArray tabs = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("type", 0);
                    tab.addProperty("categoryId", c.getAsJsonObject().get("id").getAsString());
                    tab.addProperty("name", str(c, "name"));
                    tab.add("list", classifies());
                    tabs.add(tab);
                }
                d.add("list", tabs);
                break;
            }
            case "/api/List/GetFilterTagsData": {
                JsonObject g = new JsonObject();
                g.addProperty("name", "plot");
                g.add("list", classifies());
                JsonArray groups = new JsonArray();
                groups.add(g);
                d.add("list", groups);
                break;
            }
            case "/api/Video/VideoDetails": {
                JsonObject v = find(5, query.get("mediaId"));
                if (v == null) {
                    send(ex, 404, "");
                    return;
                }
                JsonArray eps = new JsonArray();
                JsonArray src = v.getAsJsonArray("episodes");
                for (int i = 0; i < src.size(); i++) {
                    JsonObject e = new JsonObject();
                    e.addProperty("episodeId", i + 1);
                    e.addProperty("mediaId", str(v, "id"));
                    e.addProperty("episodeTitle", str(src.get(i), "title"));
                    e.addProperty("resolution", "720");
                    eps.add(e);
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("actor", str(v, "actor"));
                detail.addProperty("introduce", str(v, "intro"));
                detail.add("episodes", eps);
                d.add("detailInfo", detail);
                JsonArray related = new JsonArray();
                for (JsonObject o : videos(5, 0, null)) {
                    if (o == v) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("mediaId", str(o, "id"));
                    r.addProperty("title", str(o, "title"));
                    r.addProperty("coverImgUrl", base + str(o, "cover"));
                    r.addProperty("videoType", o.get("category").getAsInt());
                    related.add(r);
                }
                d.add("relatedEpisodes", related);
                break;
            }
            case "/api/Video/getPlayInfo": {
                JsonObject v = find(5, query.get("mediaId"));
                JsonArray src = v != null ? v.getAsJsonArray("episodes") : new JsonArray();
                int n = intOf(query.get("videoId"), 0);
                JsonArray links = new JsonArray();
                if (n >= 1 && n <= src.size()) {
                    JsonObject l = new JsonObject();
                    l.addProperty("mediaId", str(v, "id"));
                    l.addProperty("mediaUrl", base + str(src.get(n - 1), "url"));
                    l.addProperty("resolution", "720");
                    links.add(l);
                }
                d.add("list", links);
                break;
            }
            default:
                send(ex, 404, "");
                return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 200);
        reply.add("data", d);
        reply.addProperty("msg", "");
        send(ex, 200, reply.toString());
    }

    private JsonArray jssptvItems(String base, List<JsonObject> videos) {
        JsonArray items = new JsonArray();
        for (JsonObject v : videos) {
            JsonObject o = new JsonObject();
            o.addProperty("mediaId", str(v, "id"));
            o.addProperty("title", str(v, "title"));
            o.addProperty("coverImgUrl", base + str(v, "cover"));
            o.addProperty("videoType", v.get("category").getAsInt());
            o.addProperty("score", str(v, "score"));
            o.addProperty("updateStatus", str(v, "remarks"));
            o.addProperty("tag", str(v, "tag"));
            items.add(o);
        }
        return items;
    }

    private static JsonObject section(int type, String name, JsonArray list) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("name", name);
        s.add("list", list);
        return s;
    }

    /** The plot filter values as Jssptv classifies (classifyId = position). */
    private JsonArray classifies() {
        JsonArray list = new JsonArray();
        JsonArray plots = data.getAsJsonObject("filters").getAsJsonArray("plot");
        for (int i = 0; i < plots.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("classType", 1);
            c.addProperty("classifyId", i);
            c.addProperty("classifyName", plots.get(i).getAsString());
            list.add(c);
        }
        return list;
    }

    // ---- data ----

    /** The videos of a source, of one category (0 = all), whose title holds the word (null = any). */
    List<JsonObject> videos(int source, int category, String word) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("source").getAsInt() != source) continue;
            if (category != 0 && v.get("category").getAsInt() != category) continue;
            if (word != null && !word.isEmpty()
                    && !str(v, "title").toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) continue;
            list.add(v);
        }
        return list;
    }

    JsonObject find(int source, String id) {
        for (JsonObject v : videos(source, 0, null)) {
            if (str(v, "id").equals(id)) return v;
        }
        return null;
    }

    private String categoryName(int id) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return str(c, "name");
        }
        return "";
    }

    static List<JsonObject> page(List<JsonObject> list, int page) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    /** A filter value that is empty, "0" or "全部" matches every video. */
    private static boolean matches(JsonObject v, String field, String value) {
        return value == null || value.isEmpty() || "0".equals(value) || "全部".equals(value) || value.equals(str(v, field));
    }

    // ---- transport ----

    static String str(JsonElement o, String field) {
        JsonElement e = o.getAsJsonObject().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int intOf(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String base(HttpExchange ex) {
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    /** The form fields of the body, or of the query for a GET. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return parse(body.isEmpty() ? ex.getRequestURI().getRawQuery() : body);
    }

    static Map<String, String> parse(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body);
    }

    /** The reply of every text answer of the replacement servers: the body in UTF-8 as the given type. */
    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        sendAs(ex, code, type + "; charset=utf-8", body);
    }

    /** The same with the Content-Type header as given. */
    static void sendAs(HttpExchange ex, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
