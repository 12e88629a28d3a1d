/*
 * Answers three kinds of request from a film list read once at construction: a filtered and sorted
 * JSON page of twenty, a film page carrying its schema.org JSON-LD, and a search page of links.
 * handle dispatches on the decoded path. query URL-decodes the parameter values and drops pairs
 * that have no name before the equals sign. list runs matches over every film, sorts the hits, and
 * then slices from start. url builds each film's link from the base supplier at call time, so the
 * server's address is read only when a reply is made.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stands in for Douban (movie.douban.com, setting douban_m_url = BASE/douban/; search.douban.com, setting
 * douban_s_url), from stubs/server/douban.json:
 * GET /douban/j/new_search_subjects?start=N&tags=a,b&genres=&countries=&year_range=from,to&sort=U|T|S|R answers
 * {"data": [...]}, 20 films from N that hold every tag (their form counts as a tag) and the other filters, sorted
 * (U data order, T most votes, S best rate, R newest); GET /douban/subject/ID/ answers the film's page with its
 * schema.org data (script application/ld+json); GET /douban/movie/subject_search?search_text=W lists links to the
 * pages of the films whose title holds W, in Douban's own form (https://movie.douban.com/subject/ID/, the form
 * WebCommonActivity's DoubanRedirectClient hands to the in-app detail, which reads it from douban_m_url). Another
 * path or an unknown id answers 404.
 */
final class DoubanServer {
    private static final int PAGE = 20;
    private final JsonArray films;
    private final Supplier<String> base;

    DoubanServer(Path file, Supplier<String> base) throws IOException {
        this.films = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("films");
        this.base = base;
    }

    static Path file(Path dataFile) {
        return dataFile.toAbsolutePath().getParent().resolve("douban.json");
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/douban/j/new_search_subjects")) {
            SiteServer.send(ex, 200, "application/json", list(q).toString());
        } else if (path.startsWith("/douban/subject/")) {
            JsonObject film = find(path.substring("/douban/subject/".length()).replace("/", ""));
            if (film == null) {
                SiteServer.send(ex, 404, "text/plain", "");
            } else {
                SiteServer.send(ex, 200, "text/html", page(film));
            }
        } else if (path.equals("/douban/movie/subject_search")) {
            String word = q.getOrDefault("search_text", "");
            StringBuilder html = new StringBuilder("<html><head><title>").append(escape(word)).append("</title></head><body>");
            for (JsonElement e : films) {
                JsonObject f = e.getAsJsonObject();
                if (!word.isEmpty() && f.get("title").getAsString().contains(word)) {
                    html.append("<a href=\"https://movie.douban.com/subject/").append(f.get("id").getAsString()).append("/\">").append(escape(f.get("title").getAsString())).append("</a>");
                }
            }
            SiteServer.send(ex, 200, "text/html", html.append("</body></html>").toString());
        } else {
            SiteServer.send(ex, 404, "text/plain", "");
        }
    }

    private JsonObject list(Map<String, String> q) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : films) {
            JsonObject f = e.getAsJsonObject();
            if (matches(f, q)) {
                hits.add(f);
            }
        }
        String sort = q.getOrDefault("sort", "U");
        if (sort.equals("T")) {
            hits.sort(Comparator.comparingInt((JsonObject f) -> f.get("votes").getAsInt()).reversed());
        } else if (sort.equals("S")) {
            hits.sort(Comparator.comparingDouble((JsonObject f) -> f.get("rate").getAsDouble()).reversed());
        } else if (sort.equals("R")) {
            hits.sort(Comparator.comparingInt((JsonObject f) -> f.get("year").getAsInt()).reversed());
        }
        int start = 0;
        try {
            start = Math.max(0, Integer.parseInt(q.getOrDefault("start", "0")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(hits.size(), start + PAGE); i++) {
            JsonObject f = hits.get(i);
            JsonObject item = new JsonObject();
            item.add("directors", f.get("directors"));
            item.add("casts", f.get("casts"));
            item.addProperty("rate", f.get("rate").getAsString());
            item.addProperty("star", String.valueOf(Math.round(f.get("rate").getAsDouble() / 2) * 10));
            item.addProperty("title", f.get("title").getAsString());
            item.addProperty("url", url(f));
            item.addProperty("cover", "");
            item.addProperty("cover_x", 0);
            item.addProperty("cover_y", 0);
            item.addProperty("id", f.get("id").getAsString());
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static boolean matches(JsonObject f, Map<String, String> q) {
        for (String tag : q.getOrDefault("tags", "").split(",")) {
            if (!tag.isEmpty() && !tag.equals(f.get("form").getAsString()) && !has(f, "tags", tag)) {
                return false;
            }
        }
        if (q.containsKey("genres") && !has(f, "genres", q.get("genres"))) {
            return false;
        }
        if (q.containsKey("countries") && !has(f, "countries", q.get("countries"))) {
            return false;
        }
        if (q.containsKey("year_range")) {
            String[] range = q.get("year_range").split(",");
            int year = f.get("year").getAsInt();
            try {
                if (year < Integer.parseInt(range[0].trim()) || year > Integer.parseInt(range[range.length - 1].trim())) {
                    return false;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return true;
    }

    private static boolean has(JsonObject f, String key, String value) {
        for (JsonElement e : f.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject find(String id) {
        for (JsonElement e : films) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String url(JsonObject f) {
        return base.get() + "douban/subject/" + f.get("id").getAsString() + "/";
    }

    private String page(JsonObject f) {
        JsonObject ld = new JsonObject();
        ld.addProperty("@context", "http://schema.org");
        ld.addProperty("@type", "Movie");
        ld.addProperty("name", f.get("title").getAsString());
        ld.addProperty("url", url(f));
        ld.addProperty("image", "");
        ld.add("director", people(f.getAsJsonArray("directors")));
        ld.add("author", people(f.getAsJsonArray("authors")));
        ld.add("actor", people(f.getAsJsonArray("casts")));
        ld.addProperty("datePublished", f.get("year").getAsString());
        ld.add("genre", f.get("genres"));
        ld.addProperty("duration", f.get("duration").getAsString());
        ld.addProperty("description", f.get("summary").getAsString());
        JsonObject rating = new JsonObject();
        rating.addProperty("@type", "AggregateRating");
        rating.addProperty("ratingCount", f.get("votes").getAsString());
        rating.addProperty("ratingValue", f.get("rate").getAsString());
        ld.add("aggregateRating", rating);
        return "<html><head><title>" + escape(f.get("title").getAsString()) + "</title>"
                + "<script type=\"application/ld+json\">" + ld + "</script></head><body><h1>"
                + escape(f.get("title").getAsString()) + "</h1></body></html>";
    }

    private static JsonArray people(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            JsonObject p = new JsonObject();
            p.addProperty("@type", "Person");
            p.addProperty("name", n.getAsString());
            out.add(p);
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
