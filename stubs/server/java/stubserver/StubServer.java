/*
 * Each /api/ request is parsed in handleApi (query pairs, a body whose "data" field decrypt turns
 * back into JSON, and the device id from the header, the query or the body) and then answered by
 * route while holding the instance lock, the same lock the test setters take, so the maps change
 * one call at a time. Favourites, history and coins follow user(uid): the account the device
 * signed in with through register, else the device's own record, which device creates on first
 * sight. Failures come back as the ApiError code, or 500 for any other exception, inside the
 * envelope, while the HTTP status stays 200.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

/**
 * Stands in for the app's backend (RsaService/AppService, base URL setting "expi101"): a JDK HTTP
 * server on 127.0.0.1 that keeps devices, accounts, favourites, history, messages, gifts, referrals
 * and VIP events in memory, seeded from a small JSON data file, and computes every answer from them.
 *
 * Protocol: POST /api/NAME; plain arguments in the query; encrypted bodies as {"data": cipher},
 * cipher = Base64 of RSA/PKCS#1 blocks made with this server's public key (GET /api/rsaKey), or
 * Base64 of the JSON when the app has no key set. The device id comes in header "uid". Replies
 * are {"code": 200 | error, "msg": text, "data": value}.
 *
 * Start: java stubserver.StubServer [dataFile]; properties stub.port (0 = free port, default) and
 * stub.data (default stubs/server/data.json). It prints "STUB_URL=http://127.0.0.1:PORT/".
 */
public final class StubServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final KeyPair keys;
    private final JsonObject data;
    private final AtomicInteger ids = new AtomicInteger(5000);

    /** device id -> device record (an AppUser-shaped user of its own). */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** account id -> account (AppUser fields + type, realname, avatar). */
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** device id -> account id it signed in with. */
    private final Map<String, String> signedIn = new HashMap<>();
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Set<String> giftsClaimed = new HashSet<>();
    /** device id -> refer code it bound (its referrer). */
    private final Map<String, String> referredBy = new LinkedHashMap<>();
    private final Map<String, Integer> eventsToday = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, JsonObject> deviceInfo = new HashMap<>();
    private boolean bannersHidden;

    public StubServer(int port, Path dataFile) throws Exception {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(a.get("id").getAsString(), a);
        }
        for (JsonElement e : data.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            String owner = h.remove("account").getAsString();
            history.computeIfAbsent(owner, k -> new ArrayList<>()).add(withVideo(h));
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/ads/splash", this::handleSplash);
        // the remote config list (AppState.configUrl); "{base}" in a value stands for this server's address
        http.createContext("/config", ex -> SiteServer.send(ex, 200, configList().toString().replace("{base}", baseUrl())));
        http.createContext("/media/", new MediaServer(MediaServer.dir(dataFile))::handle);
        SiteServer sites = new SiteServer(SiteServer.file(dataFile));
        sites.register(http);
        http.createContext("/web/", new WebServer(WebServer.file(dataFile), this::baseUrl)::handle);
        new SuggestServer(SiteServer.file(dataFile)).register(http);
        new CmsSites(sites).register(http);
        http.createContext("/short/", new ShortServer(ShortServer.file(dataFile))::handle);
        http.createContext("/sitelist/", new SiteListServer(dataFile)::handle);
        http.createContext("/live/", new LiveServer(LiveServer.file(dataFile), this::baseUrl)::handle);
        http.createContext("/douban/", new DoubanServer(DoubanServer.file(dataFile), this::baseUrl)::handle);
        http.createContext("/upload", new UploadServer(this::baseUrl)::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        String file = args.length > 0 ? args[0] : System.getProperty("stub.data", "stubs/server/data.json");
        StubServer server = new StubServer(Integer.getInteger("stub.port", 0), Paths.get(file));
        System.out.println("STUB_URL=" + server.baseUrl());
        System.out.println("STUB_RSA_KEY=" + server.publicKey());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The public key (X.509, Base64) the app's setting "app_rsa_key" takes. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of an account as the server keeps it, with "favourites" = its favourite count (for tests). */
    public synchronized JsonObject account(String id) {
        JsonObject a = accounts.get(id).deepCopy();
        a.addProperty("favourites", favourites.getOrDefault(id, List.of()).size());
        return a;
    }

    /** The bodies of the messages the server keeps (postMessage), oldest first (for tests). */
    /** The coins of the user a device acts as (tests compare the app's screens with it). */
    public synchronized int coins(String uid) {
        return user(uid).get("coin").getAsInt();
    }

    /** Sets a number of the user a device acts as (tests: the event the server hands the app, such as 999). */
    public synchronized void setUserField(String uid, String key, int value) {
        user(uid).addProperty(key, value);
    }

        public synchronized List<String> messageBodies() {
        List<String> bodies = new ArrayList<>();
        for (JsonObject m : messages) {
            bodies.add(str(m, "body"));
        }
        return bodies;
    }

    // ---- transport ----

    /** Sets what the splash check answers: "full" ({}), "watch" ([]) or "none" (no answer: 503). */
    /** Sets (value null: removes) a plain setting of the config list's first key/value item. */
    public synchronized void setSetting(String key, String value) {
        JsonObject settings = data.getAsJsonArray("config").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        if (value == null) {
            settings.remove(key);
        } else {
            settings.addProperty(key, value);
        }
    }

    /** Whether the config list leaves out its banners (its type 2 items), as a list that has none yet. */
    public synchronized void hideBanners(boolean hidden) {
        bannersHidden = hidden;
    }

    private synchronized JsonArray configList() {
        JsonArray list = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("config")) {
            if (!bannersHidden || item.getAsJsonObject().get("type").getAsInt() != 2) list.add(item);
        }
        return list;
    }

    public synchronized void setSplashMode(String mode) {
        data.getAsJsonObject("splash").addProperty("mode", mode);
    }

    private void handleSplash(HttpExchange ex) throws IOException {
        String mode;
        synchronized (this) {
            mode = data.getAsJsonObject("splash").get("mode").getAsString();
        }
        if ("none".equals(mode)) {
            SiteServer.send(ex, 503, "");
            return;
        }
        String body = "full".equals(mode) ? "{}" : "watch".equals(mode) ? "[]" : "{\"mode\":\"" + mode + "\"}";
        SiteServer.send(ex, 200, body);
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = new JsonObject();
            if (raw.length > 0) {
                JsonElement outer = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (outer.isJsonObject() && outer.getAsJsonObject().has("data")) {
                    JsonElement inner = JsonParser.parseString(decrypt(outer.getAsJsonObject().get("data").getAsString()));
                    if (inner.isJsonObject()) {
                        body = inner.getAsJsonObject();
                    }
                }
            }
            String uid = ex.getRequestHeaders().getFirst("uid");
            if (uid == null && "deviceRegister".equals(name)) {
                uid = q.get("uid");
            }
            if (uid == null && body.has("uid")) {
                uid = body.get("uid").getAsString();
            }
            JsonElement result;
            synchronized (this) {
                result = route(name, q, body, uid);
            }
            reply(ex, 200, "ok", result);
        } catch (ApiError e) {
            reply(ex, e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            reply(ex, 500, String.valueOf(e), JsonNull.INSTANCE);
        }
    }

    /** Reverses the app's RequestEncryptor: RSA blocks when they decrypt with our key, else plain Base64. */
    String decrypt(String cipherText) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(cipherText.trim());
        int block = (((RSAPrivateKey) keys.getPrivate()).getModulus().bitLength() + 7) / 8;
        if (bytes.length > 0 && bytes.length % block == 0) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < bytes.length; i += block) {
                    out.write(cipher.doFinal(bytes, i, block));
                }
                return out.toString(StandardCharsets.UTF_8);
            } catch (Exception notRsa) {
                // falls through to plain Base64
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement value) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", value == null ? JsonNull.INSTANCE : value);
        SiteServer.send(ex, 200, GSON.toJson(envelope));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- the backend ----

    private JsonElement route(String name, Map<String, String> q, JsonObject body, String uid) {
        switch (name) {
            case "rsaKey": return new JsonPrimitive(publicKey());
            case "deviceRegister": return device(q.getOrDefault("uid", uid), q.get("pid"));
            case "deviceAdd": return deviceAdd(body, uid);
            case "register": return register(body);
            case "deviceSync": return deviceSync(q.get("code"), need(uid));
            case "postMessage": return postMessage(body, uid);
            case "getMetaUsers": return metaMessages(need(uid));
            case "getMetaSync": return metaSync(body);
            case "addFav": return addFav(body, need(uid));
            case "deleteFav": return deleteFav(intArg(q, "source"), q.get("objectId"), need(uid));
            case "isFav": return new JsonPrimitive(findFav(intArg(q, "source"), q.get("objectId"), need(uid)) != null);
            case "favList": return page(byPid(favourites.get(owner(need(uid))), q.get("pid")), q);
            case "superFavList": return page(filter(favourites.get(owner(need(uid))), q.get("params"), q.get("op")), q);
            case "addHistory": return addHistory(body, need(uid));
            case "historyList": return page(byPid(history.get(owner(need(uid))), q.get("pid")), q);
            case "superHistoryList": return page(filter(history.get(owner(need(uid))), q.get("params"), q.get("op")), q);
            case "getMyReference": return referRecord(need(uid));
            case "getMineRecords": return page(referrals(need(uid)), q);
            case "referList": return page(referrals(need(uid)), q);
            case "referCode": return referCode(str(body, "code"), need(uid));
            case "referrer": return referrer(need(uid));
            case "userInfo": return userInfo(need(uid));
            case "activateCode": return activate(str(body, "code"), need(uid));
            case "postGift": return postGift(str(body, "eventId"), need(uid));
            case "postVipEvent": return vipEvent(q.get("eventId"), q.get("uid"), uid);
            case "vipEventList": return vipEventList();
            case "updateUserInfo": return updateUserInfo(body, need(uid));
            case "changePwd": return changePwd(str(body, "passwd"), need(uid));
            default: throw new ApiError(404, "no such call: " + name);
        }
    }

    private static String need(String uid) {
        if (uid == null || uid.isEmpty()) {
            throw new ApiError(401, "missing device id");
        }
        return uid;
    }

    private static int intArg(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + key);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The device's own user, made on first sight with the data file's defaults. */
    private JsonObject device(String uid, String pid) {
        need(uid);
        return devices.computeIfAbsent(uid, k -> {
            JsonObject d = data.getAsJsonObject("defaults").deepCopy();
            d.addProperty("id", nextId());
            d.addProperty("name", "guest" + d.get("id").getAsString());
            d.addProperty("uid", k);
            d.addProperty("pid", pid == null ? "" : pid);
            d.addProperty("invite", 0);
            d.addProperty("status", 1);
            return d;
        });
    }

    /** The user a device acts as: its signed-in account, else the device's own user. */
    private JsonObject user(String uid) {
        String account = signedIn.get(uid);
        return account != null ? accounts.get(account) : device(uid, null);
    }

    private String owner(String uid) {
        return user(uid).get("id").getAsString();
    }

    private JsonElement deviceAdd(JsonObject body, String uid) {
        String id = uid != null ? uid : str(body, "deviceId");
        JsonObject d = device(need(id), null);
        deviceInfo.put(id, body);
        return new JsonPrimitive(d.get("id").getAsString());
    }

    private JsonElement register(JsonObject req) {
        String phone = str(req, "user");
        String passwd = str(req, "passwd");
        String deviceId = need(str(req, "deviceId"));
        if (phone == null || phone.length() < 6 || passwd == null || passwd.isEmpty()) {
            throw new ApiError(400, "phone and password are required");
        }
        JsonObject account = null;
        for (JsonObject a : accounts.values()) {
            if (phone.equals(str(a, "mobile"))) {
                account = a;
            }
        }
        if (account == null) {
            account = data.getAsJsonObject("defaults").deepCopy();
            account.addProperty("id", nextId());
            account.addProperty("name", "user" + phone.substring(phone.length() - 4));
            account.addProperty("mobile", phone);
            account.addProperty("passwd", passwd);
            account.addProperty("email", "");
            account.addProperty("type", 0);
            account.addProperty("realname", account.get("name").getAsString());
            account.addProperty("avatar", "");
            accounts.put(account.get("id").getAsString(), account);
        } else if (!passwd.equals(str(account, "passwd"))) {
            throw new ApiError(403, "wrong password");
        }
        signedIn.put(deviceId, account.get("id").getAsString());
        return login(account);
    }

    /** LoginResponse shape: {token, user, sysUser, type}. */
    private JsonObject login(JsonObject account) {
        JsonObject out = new JsonObject();
        out.addProperty("token", UUID.nameUUIDFromBytes(account.get("id").getAsString().getBytes(StandardCharsets.UTF_8)).toString());
        out.add("user", appUser(account));
        JsonObject sys = new JsonObject();
        sys.addProperty("id", account.get("id").getAsString());
        sys.addProperty("realname", str(account, "realname"));
        sys.addProperty("avatar", str(account, "avatar"));
        out.add("sysUser", sys);
        out.addProperty("type", account.has("type") ? account.get("type").getAsInt() : 0);
        return out;
    }

    private static JsonObject appUser(JsonObject account) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "name", "email", "mobile", "passwd", "invite", "vip", "coin", "expire",
                "status", "openNum", "isForceUpdate", "event", "openClient"}) {
            if (account.has(key)) {
                u.add(key, account.get(key));
            }
        }
        return u;
    }

    private JsonElement deviceSync(String code, String uid) {
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("inviteCodes")) {
            known |= e.getAsString().equalsIgnoreCase(code == null ? "" : code.trim());
        }
        if (!known) {
            throw new ApiError(902, "invalid code");
        }
        String key = "invite:" + code.trim().toUpperCase();
        if (usedCodes.contains(key) && !uid.equals(str(deviceInfo.get(key), "uid"))) {
            throw new ApiError(903, "code already used");
        }
        usedCodes.add(key);
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("code", code.trim().toUpperCase());
        deviceInfo.put(key, r);
        return r;
    }

    private JsonElement postMessage(JsonObject m, String uid) {
        JsonObject msg = m.deepCopy();
        msg.addProperty("id", nextId());
        msg.addProperty("createTime", System.currentTimeMillis());
        if (!msg.has("uid") && uid != null) {
            msg.addProperty("uid", uid);
        }
        messages.add(msg);
        return new JsonPrimitive(msg.get("id").getAsString());
    }

    /** System notices for the device's pid plus messages addressed to the device (sessionId = its id). */
    private JsonElement metaMessages(String uid) {
        JsonArray out = new JsonArray();
        String pid = str(device(uid, null), "pid");
        for (JsonElement e : data.getAsJsonArray("notices")) {
            String notePid = str(e.getAsJsonObject(), "pid");
            if (notePid == null || notePid.isEmpty() || notePid.equals(pid)) {
                out.add(e);
            }
        }
        for (JsonObject m : messages) {
            if (uid.equals(str(m, "sessionId"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The devices known for the asking pid: {uid, pid, userId}. */
    private JsonElement metaSync(JsonObject q) {
        String pid = str(q, "pid");
        JsonArray out = new JsonArray();
        for (JsonObject d : devices.values()) {
            if (pid == null || pid.equals(str(d, "pid"))) {
                JsonObject m = new JsonObject();
                m.addProperty("uid", str(d, "uid"));
                m.addProperty("pid", str(d, "pid"));
                m.addProperty("userId", signedIn.getOrDefault(str(d, "uid"), str(d, "id")));
                out.add(m);
            }
        }
        return out;
    }

    /** Fills title/cover from the data file's videos when the item names a known one. */
    private JsonObject withVideo(JsonObject item) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("objectId").getAsString().equals(str(item, "objectId"))
                    && v.get("source").getAsInt() == (item.has("source") ? item.get("source").getAsInt() : -1)) {
                for (Map.Entry<String, JsonElement> f : v.entrySet()) {
                    if (!item.has(f.getKey())) {
                        item.add(f.getKey(), f.getValue());
                    }
                }
            }
        }
        if (!item.has("createTime")) {
            item.addProperty("createTime", System.currentTimeMillis());
        }
        return item;
    }

    private JsonObject findFav(int source, String objectId, String uid) {
        for (JsonObject f : favourites.getOrDefault(owner(uid), List.of())) {
            if (source == (f.has("source") ? f.get("source").getAsInt() : 0) && String.valueOf(objectId).equals(str(f, "objectId"))) {
                return f;
            }
        }
        return null;
    }

    private JsonElement addFav(JsonObject fav, String uid) {
        if (str(fav, "objectId") == null) {
            throw new ApiError(400, "objectId is required");
        }
        int source = fav.has("source") ? fav.get("source").getAsInt() : 0;
        JsonObject old = findFav(source, str(fav, "objectId"), uid);
        List<JsonObject> list = favourites.computeIfAbsent(owner(uid), k -> new ArrayList<>());
        if (old != null) {
            list.remove(old);
        }
        JsonObject item = withVideo(fav.deepCopy());
        item.addProperty("id", nextId());
        list.add(0, item);
        return item;
    }

    private JsonElement deleteFav(int source, String objectId, String uid) {
        JsonObject old = findFav(source, objectId, uid);
        if (old == null) {
            throw new ApiError(404, "not a favourite");
        }
        favourites.get(owner(uid)).remove(old);
        return JsonNull.INSTANCE;
    }

    private JsonElement addHistory(JsonObject item, String uid) {
        if (str(item, "objectId") == null) {
            throw new ApiError(400, "objectId is required");
        }
        List<JsonObject> list = history.computeIfAbsent(owner(uid), k -> new ArrayList<>());
        list.removeIf(h -> str(h, "objectId").equals(str(item, "objectId")) && String.valueOf(h.get("source")).equals(String.valueOf(item.get("source"))));
        JsonObject h = withVideo(item.deepCopy());
        h.addProperty("id", nextId());
        list.add(0, h);
        return h;
    }

    private static List<JsonObject> byPid(List<JsonObject> items, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items == null ? List.<JsonObject>of() : items) {
            String exta = str(i, "exta");
            if (pid == null || pid.isEmpty() || exta == null || exta.equals(pid)) {
                out.add(i);
            }
        }
        return out;
    }

    /**
     * ExtraParam list filter: a param names an item field by one of its strings and a wanted part
     * of the field's value by another ("and": every param matches, else any).
     */
    private static List<JsonObject> filter(List<JsonObject> items, String params, String op) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = params == null ? new JsonArray() : JsonParser.parseString(params).getAsJsonArray();
        boolean all = !"or".equalsIgnoreCase(op);
        for (JsonObject item : items == null ? List.<JsonObject>of() : items) {
            boolean ok = all;
            for (JsonElement p : list) {
                boolean match = matches(item, p.getAsJsonObject());
                ok = all ? ok && match : ok || match;
            }
            if (ok || list.size() == 0) {
                out.add(item);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject item, JsonObject param) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                values.add(e.getValue().getAsString());
            }
        }
        for (String field : values) {
            String have = str(item, field);
            if (have != null) {
                for (String want : values) {
                    if (!want.equals(field) && have.contains(want)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A page: {total, pageNo, pageSize, list}. */
    private static JsonElement page(List<JsonObject> items, Map<String, String> q) {
        List<JsonObject> all = items == null ? List.of() : items;
        int pageNo = Math.max(1, intArg(q, "pageNo") == 0 ? 1 : intArg(q, "pageNo"));
        int pageSize = intArg(q, "pageSize") <= 0 ? 10 : intArg(q, "pageSize");
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.add("list", list);
        return page;
    }

    /** A device's refer code is its user id. */
    private String referCodeOf(String uid) {
        return device(uid, null).get("id").getAsString();
    }

    private JsonObject referRecord(String uid) {
        JsonObject r = new JsonObject();
        r.addProperty("id", referCodeOf(uid));
        r.addProperty("code", referCodeOf(uid));
        r.addProperty("parent", referredBy.get(uid));
        r.addProperty("status", 1);
        r.addProperty("who", uid);
        return r;
    }

    private List<JsonObject> referrals(String uid) {
        String mine = referCodeOf(uid);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : referredBy.entrySet()) {
            if (e.getValue().equals(mine)) {
                JsonObject r = referRecord(e.getKey());
                r.addProperty("name", str(user(e.getKey()), "name"));
                out.add(r);
            }
        }
        return out;
    }

    private JsonElement referCode(String code, String uid) {
        String c = code == null ? "" : code.trim();
        if (c.equals(referCodeOf(uid))) {
            throw new ApiError(900, "own code");
        }
        String referrer = null;
        for (JsonObject d : devices.values()) {
            if (d.get("id").getAsString().equals(c)) {
                referrer = str(d, "uid");
            }
        }
        if (referrer == null) {
            throw new ApiError(902, "invalid code");
        }
        if (referredBy.containsKey(uid)) {
            throw new ApiError(901, "a code is already bound");
        }
        referredBy.put(uid, c);
        return new JsonPrimitive(c);
    }

    private JsonElement referrer(String uid) {
        String code = referredBy.get(uid);
        if (code == null) {
            return JsonNull.INSTANCE;
        }
        for (JsonObject d : devices.values()) {
            if (d.get("id").getAsString().equals(code)) {
                return referRecord(str(d, "uid"));
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The acting user with the author-style names too (user_id, avatar_url). */
    private JsonElement userInfo(String uid) {
        JsonObject u = appUser(user(uid));
        u.addProperty("user_id", u.get("id").getAsString());
        u.addProperty("avatar_url", str(user(uid), "avatar"));
        return u;
    }

    private JsonElement activate(String code, String uid) {
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray("activationCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                found = e.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new ApiError(902, "invalid code");
        }
        String key = "activation:" + found.get("code").getAsString();
        if (!usedCodes.add(key)) {
            throw new ApiError(903, "code already used");
        }
        JsonObject u = user(uid);
        int openNum = (u.has("openNum") && !u.get("openNum").isJsonNull() ? u.get("openNum").getAsInt() : 0)
                + found.get("openNum").getAsInt();
        u.addProperty("openNum", openNum);
        JsonObject result = login(u);
        result.addProperty("type", found.get("type").getAsInt());
        return result;
    }

    private int coins(JsonObject u) {
        return u.has("coin") ? u.get("coin").getAsInt() : 0;
    }

    private JsonElement postGift(String eventId, String uid) {
        if (eventId == null || eventId.isEmpty()) {
            throw new ApiError(400, "eventId is required");
        }
        JsonObject u = user(uid);
        String key = u.get("id").getAsString() + "-" + eventId;
        if (!giftsClaimed.add(key)) {
            throw new ApiError(500, "Duplicate entry '" + key + "' for gift");
        }
        JsonObject gift = data.getAsJsonObject("gift");
        u.addProperty("coin", coins(u) + gift.get("value").getAsInt());
        JsonObject r = new JsonObject();
        r.addProperty("title", gift.get("title").getAsString());
        r.addProperty("value", gift.get("value").getAsInt());
        r.addProperty("amount", coins(u));
        return r;
    }

    /** Applies a VIP event to the user (by user id, else the calling device): coins added or paid, VIP days added. */
    private JsonElement vipEvent(String eventId, String userId, String uid) {
        JsonObject event = null;
        for (JsonElement e : data.getAsJsonArray("vipEvents")) {
            if (e.getAsJsonObject().get("eventId").getAsString().equals(eventId)) {
                event = e.getAsJsonObject();
            }
        }
        if (event == null) {
            throw new ApiError(404, "no such event");
        }
        JsonObject u = null;
        if (userId != null) {
            u = accounts.get(userId);
            for (JsonObject d : devices.values()) {
                if (u == null && d.get("id").getAsString().equals(userId)) {
                    u = d;
                }
            }
        }
        if (u == null) {
            u = user(need(uid));
        }
        int value = event.get("value").getAsInt();
        if (value < 0 && coins(u) < -value) {
            throw new ApiError(904, "not enough coins");
        }
        String dayKey = u.get("id").getAsString() + "-" + eventId + "-" + LocalDate.now();
        if (event.has("perDay") && eventsToday.getOrDefault(dayKey, 0) >= event.get("perDay").getAsInt()) {
            throw new ApiError(905, "daily limit reached");
        }
        eventsToday.merge(dayKey, 1, Integer::sum);
        u.addProperty("coin", coins(u) + value);
        if (event.has("vipDays")) {
            long now = System.currentTimeMillis() / 1000;
            long expire = Math.max(now, u.has("expire") ? u.get("expire").getAsLong() : 0);
            u.addProperty("expire", expire + event.get("vipDays").getAsLong() * 86400);
            u.addProperty("vip", 1);
        }
        JsonObject r = entity(event);
        r.addProperty("amount", coins(u));
        return r;
    }

    private static JsonObject entity(JsonObject event) {
        JsonObject r = new JsonObject();
        r.addProperty("eventId", event.get("eventId").getAsInt());
        r.addProperty("title", event.get("title").getAsString());
        r.addProperty("value", event.get("value").getAsInt());
        r.addProperty("intro", event.get("intro").getAsString());
        return r;
    }

    private JsonElement vipEventList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vipEvents")) {
            if (e.getAsJsonObject().get("listed").getAsBoolean()) {
                out.add(entity(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A new password for the account signed in on this device (at least 6 characters, as the popup asks). */
    private JsonElement changePwd(String passwd, String uid) {
        String account = signedIn.get(uid);
        if (account == null) {
            throw new ApiError(403, "not signed in");
        }
        if (passwd == null || passwd.length() < 6) {
            throw new ApiError(400, "password too short");
        }
        accounts.get(account).addProperty("passwd", passwd);
        return new JsonPrimitive("ok");
    }

    private JsonElement updateUserInfo(JsonObject sys, String uid) {
        String account = signedIn.get(uid);
        if (account == null || !account.equals(str(sys, "id"))) {
            throw new ApiError(403, "not signed in as this user");
        }
        JsonObject a = accounts.get(account);
        if (str(sys, "realname") != null && !str(sys, "realname").isEmpty()) {
            a.addProperty("realname", str(sys, "realname"));
        }
        if (str(sys, "avatar") != null && !str(sys, "avatar").isEmpty()) {
            a.addProperty("avatar", str(sys, "avatar"));
        }
        return new JsonPrimitive("ok");
    }
}
