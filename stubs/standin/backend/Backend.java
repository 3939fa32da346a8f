// Stand-in for the app's REST backend (a LoopBack server under /api/, its artwork image storage and the
// terms page), which is not available. An HTTP server on 127.0.0.1 (a free port), in memory, seeded
// from stubs/standin/backend/seed.json. Errors use the LoopBack body {"error":{"statusCode":N,"message":...}}.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Use: {@code Backend b = Backend.start();} then {@code b.url()} ("http://127.0.0.1:PORT/"), or
 * {@link #startForApp()}, which also sets the system property {@code gogallery.server}. {@link #stop()} ends it.
 */
public final class Backend {
    public static final String SEED_PATH = "stubs/standin/backend/seed.json";
    private static final String TEXT_FIELD = "image_meta.article_name_native";

    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private String url;
    private String area;
    private JsonObject config, uploadDefaults;
    private String terms;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), basemaps = new LinkedHashMap<>(), priceTags = new HashMap<>();
    private final List<JsonObject> issues = new ArrayList<>(), orders = new ArrayList<>(), receipts = new ArrayList<>(),
            uploads = new ArrayList<>(), contracts = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>(), resetCodes = new HashMap<>();
    private final Map<String, Map<String, Integer>> views = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int fileCounter;

    private Backend() {
    }

    /** Starts a stand-in seeded from {@link #SEED_PATH} (project dir) or the class path resource /standin/backend/seed.json. */
    public static Backend start() throws IOException {
        return start(readSeed());
    }

    public static Backend start(String seedJson) throws IOException {
        final Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.url = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        b.load(seedJson.replace("{server}", b.url));
        b.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                b.serve(ex);
            }
        });
        b.server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-standin");
                t.setDaemon(true);
                return t;
            }
        }));
        // The dispatcher thread takes the daemon state of the thread that starts it, so the stand-in
        // never keeps a test JVM alive.
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                b.server.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return b;
    }

    /** Starts the stand-in and points the app at it (system property gogallery.server). */
    public static Backend startForApp() throws IOException {
        Backend b = start();
        System.setProperty("gogallery.server", b.url());
        return b;
    }

    public static void main(String[] args) throws Exception {
        Backend b = startForApp();
        System.out.println("Backend stand-in at " + b.url());
        new CountDownLatch(1).await();
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    private static String readSeed() throws IOException {
        File f = new File(SEED_PATH);
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        InputStream in = Backend.class.getResourceAsStream("/standin/backend/seed.json");
        if (in == null) throw new IOException("seed not found: " + f.getAbsolutePath());
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private void load(String seedJson) {
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        area = seed.has("area") ? seed.get("area").getAsString() : null;
        config = seed.getAsJsonObject("config");
        uploadDefaults = seed.getAsJsonObject("upload_defaults");
        StringBuilder sb = new StringBuilder();
        for (JsonElement line : seed.getAsJsonArray("terms")) sb.append(line.getAsString()).append('\n');
        terms = sb.toString();
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("basemaps")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("age_days")) b.addProperty("createtime", iso(new Date(now - b.remove("age_days").getAsLong() * 86400000L)));
            if (!b.has("total_zoom_levels")) b.add("total_zoom_levels", new JsonArray());
            basemaps.put(str(b, "id"), b);
            // artworks with prices have a price tag: approved when listed, pending otherwise
            if (num(b, "baseprice") > 0) priceTags.put(str(b, "id"), priceTag(b, num(b, "baseprice"), num(b, "license_price"),
                    num(b, "print_limit"), num(get(b, "listing.status")) > 0 ? "proved_publish" : "pending"));
        }
    }

    // ------------------------------------------------------------------ what tests can inspect

    public List<JsonObject> users() { synchronized (lock) { return new ArrayList<>(users.values()); } }
    public List<JsonObject> artworks() { synchronized (lock) { return new ArrayList<>(basemaps.values()); } }
    public List<JsonObject> issues() { synchronized (lock) { return new ArrayList<>(issues); } }
    public List<JsonObject> orders() { synchronized (lock) { return new ArrayList<>(orders); } }
    public List<JsonObject> receipts() { synchronized (lock) { return new ArrayList<>(receipts); } }
    /** One record per uploaded file: route, user, field, filename, size, path (and artwork or contract id). */
    public List<JsonObject> uploads() { synchronized (lock) { return new ArrayList<>(uploads); } }
    public List<JsonObject> contracts() { synchronized (lock) { return new ArrayList<>(contracts); } }
    public JsonObject user(String id) { synchronized (lock) { return users.get(id); } }
    public JsonObject userByEmail(String email) { synchronized (lock) { return findByEmail(email); } }
    public JsonObject artwork(String id) { synchronized (lock) { return basemaps.get(id); } }
    public JsonObject config() { synchronized (lock) { return config; } }
    public String terms() { synchronized (lock) { return terms; } }
    public JsonObject priceTag(String artworkId) { synchronized (lock) { return priceTags.get(artworkId); } }
    /** Viewer user id to number of views, as recorded by peoplenetworks/si. */
    public Map<String, Integer> viewers(String artworkId) {
        synchronized (lock) { return views.containsKey(artworkId) ? new LinkedHashMap<>(views.get(artworkId)) : new LinkedHashMap<String, Integer>(); }
    }
    /** The code that users/reset_login_pass issued for this email (the stand-in sends no mail). */
    public String resetCode(String email) { synchronized (lock) { return resetCodes.get(email.toLowerCase()); } }
    /** Stored bytes of an uploaded file (path as in {@link #uploads()}). */
    public byte[] file(String path) { synchronized (lock) { return files.get(path); } }

    /** The operator's approval of a pending price: the artwork takes the prices and is listed. */
    public void approvePriceTag(String artworkId) {
        synchronized (lock) {
            JsonObject tag = priceTags.get(artworkId), b = basemaps.get(artworkId);
            if (tag == null || b == null) throw new IllegalArgumentException("no price tag for " + artworkId);
            tag.addProperty("state", "proved_publish");
            for (String k : new String[]{"baseprice", "license_price", "print_limit"}) b.add(k, tag.get(k));
            setPath(b, "listing.status", new JsonPrimitive(1));
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Reply {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    private static final class Part {
        String name, filename;
        byte[] data;
    }

    private final class Req {
        final HttpExchange ex;
        final String method;
        final List<String> segs = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) segs.add(decode(s));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            body = readAll(ex.getRequestBody());
        }

        JsonElement json() {
            try {
                return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new HttpError(400, "The request body is not valid JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(400, "The request body must be a JSON object");
            return e.getAsJsonObject();
        }

        /** The user of the access token in the Authorization header; 401 without a valid one. */
        String user() {
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String uid = token == null ? null : tokens.get(token.trim());
            if (uid == null || !users.containsKey(uid)) throw new HttpError(401, "Authorization Required");
            return uid;
        }

        void userIs(String uid) {
            if (!user().equals(uid)) throw new HttpError(401, "Authorization Required");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req req = new Req(ex);
            synchronized (lock) {
                r = route(req);
            }
        } catch (HttpError e) {
            r = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            r = error(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(r.body);
        out.close();
    }

    private Reply json(JsonElement e) {
        Reply r = new Reply();
        r.body = gson.toJson(e).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("statusCode", code);
        err.addProperty("name", "Error");
        err.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", err);
        Reply r = json(o);
        r.code = code;
        return r;
    }

    private Reply ok() {
        JsonObject o = new JsonObject();
        o.addProperty("action_success", true);
        o.addProperty("acknowledged", true);
        return json(o);
    }

    private Reply route(Req q) throws IOException {
        String p = q.method + " /" + join(q.segs);
        Matcher m;
        if (p.startsWith("GET /basemap/")) return image(q.segs.subList(1, q.segs.size()));
        if ((m = match(p, "GET /terms/[^/]+/p\\.txt")) != null) {
            Reply r = new Reply();
            r.type = "text/plain; charset=utf-8";
            r.body = terms.getBytes(StandardCharsets.UTF_8);
            return r;
        }
        if (!p.contains(" /api")) throw new HttpError(404, "Not found: " + p);
        p = p.replaceFirst(" /api", " ");
        if (p.equals("POST /users")) return register(q.jsonObject());
        if (p.equals("POST /users/login")) return login(q.jsonObject());
        if (p.equals("POST /users/login_facebook")) throw new HttpError(401, "Facebook sign-in is not available");
        if (p.equals("POST /users/reset_login_pass")) return resetPassword(q.jsonObject());
        if (p.equals("POST /users/reset_code_verify")) return verifyResetCode(q.jsonObject());
        if ((m = match(p, "POST /users/update_profile_photo/([^/]+)")) != null) return profilePhoto(q, m.group(1));
        if ((m = match(p, "GET /users/([^/]+)")) != null) return json(publicUser(findUser(m.group(1))));
        if ((m = match(p, "PATCH /users/([^/]+)")) != null) return patchUser(q, m.group(1));
        if (p.equals("GET /config")) {
            Reply r = json(config);
            if (area != null) r.headers.put("cf-ray", Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "-" + area);
            return r;
        }
        if (p.equals("POST /issues")) return issue(q);
        if (p.equals("GET /basemaps")) return list(basemaps.values(), q.query, "createtime");
        if ((m = match(p, "GET /basemaps/getlucky/(\\d+)")) != null) return lucky(Integer.parseInt(m.group(1)));
        if ((m = match(p, "GET /basemaps/checkprice/([^/]+)")) != null) return checkPrice(q, m.group(1));
        if ((m = match(p, "POST /basemaps/pricemanager/([^/]+)")) != null) return priceManager(q, m.group(1));
        if ((m = match(p, "GET /basemaps/([^/]+)")) != null) return json(findBasemap(m.group(1)));
        if ((m = match(p, "PATCH /basemaps/([^/]+)")) != null) return patchBasemap(q, m.group(1));
        if ((m = match(p, "DELETE /basemaps/([^/]+)")) != null) return deleteBasemap(q, m.group(1));
        if ((m = match(p, "GET /peoplenetworks/sub/([^/]+)")) != null) return audiences(m.group(1));
        if ((m = match(p, "GET /peoplenetworks/si/([^/]+)/([^/]+)")) != null) return seen(q, m.group(1), m.group(2));
        if ((m = match(p, "POST /(basemapupload|basemapnonstd)/([^/]+)")) != null) return upload(q, m.group(1), m.group(2), null);
        if ((m = match(p, "POST /(bmreplacestd|bmreplacetil)/([^/]+)/([^/]+)")) != null) return upload(q, m.group(1), m.group(2), m.group(3));
        if ((m = match(p, "POST /orders/confirmed/([^/]+)")) != null) return confirmOrders(q, m.group(1));
        if (p.equals("GET /orders")) {
            q.user();
            return list(orders, q.query, "updatetime");
        }
        if (p.equals("GET /receipts")) {
            q.user();
            return list(receipts, q.query, "createtime");
        }
        if ((m = match(p, "POST /contracts_static/construct/([^/]+)")) != null) return contract(q, m.group(1));
        throw new HttpError(404, "There is no method to handle " + p);
    }

    // ------------------------------------------------------------------ users

    private Reply register(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        if (email == null || !email.contains("@")) throw new HttpError(422, "The email is invalid");
        if (password == null || password.isEmpty()) throw new HttpError(422, "The password can't be blank");
        if (findByEmail(email) != null) throw new HttpError(422, "Email already exists");
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("name", "");
        u.addProperty("role", 0);
        u.addProperty("country", "");
        u.addProperty("bio", "");
        u.addProperty("created", iso(new Date()));
        users.put(str(u, "id"), u);
        return json(publicUser(u));
    }

    private Reply login(JsonObject body) {
        String email = str(body, "email"), password = str(body, "password");
        if (email == null || password == null) throw new HttpError(400, "email and password are required");
        JsonObject u = findByEmail(email);
        if (u == null || !password.equals(str(u, "password"))) throw new HttpError(401, "login failed");
        String token = hex(32);
        tokens.put(token, str(u, "id"));
        JsonObject t = new JsonObject();
        t.addProperty("id", token);
        t.addProperty("ttl", 1209600);
        t.addProperty("created", iso(new Date()));
        t.addProperty("userId", str(u, "id"));
        return json(t);
    }

    private Reply resetPassword(JsonObject body) {
        String email = str(body, "email");
        if (email == null || findByEmail(email) == null) throw new HttpError(500, "Email not found");
        resetCodes.put(email.toLowerCase(), String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    private Reply verifyResetCode(JsonObject body) {
        String email = str(body, "email"), code = str(body, "code"), pwd = str(body, "newpwd");
        String expected = email == null ? null : resetCodes.get(email.toLowerCase());
        if (expected == null || !expected.equals(code)) throw new HttpError(400, "The reset code is invalid");
        if (pwd == null || pwd.isEmpty()) throw new HttpError(422, "The new password can't be blank");
        findByEmail(email).addProperty("password", pwd);
        resetCodes.remove(email.toLowerCase());
        return ok();
    }

    private Reply patchUser(Req q, String id) {
        JsonObject u = findUser(id);
        q.userIs(id);
        for (Map.Entry<String, JsonElement> e : q.jsonObject().entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("password")) setPath(u, e.getKey(), e.getValue());
        return json(publicUser(u));
    }

    private Reply profilePhoto(Req q, String id) {
        JsonObject u = findUser(id);
        q.userIs(id);
        Part part = firstPart(q, "user_image");
        String path = "avatars/" + id + "-" + (++fileCounter) + ".jpg";
        store(path, part, "users/update_profile_photo", id);
        JsonObject photo = new JsonObject();
        photo.addProperty("url", url + "basemap/" + path);
        photo.addProperty("secure_url", url + "basemap/" + path);
        u.add("photo", photo);
        return json(publicUser(u));
    }

    private JsonObject findUser(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new HttpError(404, "Unknown \"user\" id \"" + id + "\".");
        return u;
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject u : users.values()) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) if (!e.getKey().equals("password")) o.add(e.getKey(), e.getValue());
        return o;
    }

    // ------------------------------------------------------------------ artworks

    private JsonObject findBasemap(String id) {
        JsonObject b = basemaps.get(id);
        if (b == null) throw new HttpError(404, "Unknown \"basemap\" id \"" + id + "\".");
        return b;
    }

    private JsonObject ownBasemap(Req q, String id) {
        JsonObject b = findBasemap(id);
        q.userIs(str(b, "owner"));
        return b;
    }

    private Reply lucky(int max) {
        List<JsonObject> all = new ArrayList<>(basemaps.values());
        Collections.shuffle(all, random);
        JsonArray a = new JsonArray();
        for (JsonObject b : all.subList(0, Math.min(max, all.size()))) a.add(b);
        return json(a);
    }

    private Reply patchBasemap(Req q, String id) {
        JsonObject b = ownBasemap(q, id);
        for (Map.Entry<String, JsonElement> e : q.jsonObject().entrySet())
            if (!e.getKey().equals("id") && !e.getKey().equals("owner")) setPath(b, e.getKey(), e.getValue());
        return json(b);
    }

    private Reply deleteBasemap(Req q, String id) {
        JsonObject b = ownBasemap(q, id);
        if (num(get(b, "listing.status")) > 0) throw new HttpError(403, "A listed or sold artwork can't be deleted");
        basemaps.remove(id);
        priceTags.remove(id);
        views.remove(id);
        JsonObject o = new JsonObject();
        o.addProperty("count", 1);
        return json(o);
    }

    private Reply checkPrice(Req q, String id) {
        ownBasemap(q, id);
        JsonObject tag = priceTags.get(id);
        if (tag == null) throw new HttpError(404, "This artwork has no price tag yet");
        return json(tag);
    }

    private Reply priceManager(Req q, String id) {
        JsonObject b = ownBasemap(q, id), body = q.jsonObject();
        JsonObject old = priceTags.get(id);
        if (old != null && "proved_publish".equals(str(old, "state"))) throw new HttpError(403, "The approved price can't be changed");
        for (String k : new String[]{"baseprice", "license_price", "print_limit"})
            if (!body.has(k) || !body.get(k).isJsonPrimitive() || !body.get(k).getAsJsonPrimitive().isNumber())
                throw new HttpError(422, k + " must be a number");
        JsonObject tag = priceTag(b, body.get("baseprice").getAsLong(), body.get("license_price").getAsLong(), body.get("print_limit").getAsLong(), "pending");
        if (old != null) tag.add("id", old.get("id"));
        priceTags.put(id, tag);
        return ok();
    }

    private JsonObject priceTag(JsonObject b, long base, long licence, long limit, String state) {
        JsonObject t = new JsonObject();
        t.addProperty("id", newId());
        t.addProperty("basemap", str(b, "id"));
        t.addProperty("baseprice", base);
        t.addProperty("license_price", licence);
        t.addProperty("print_limit", limit);
        t.add("printed_shared", b.get("printed_shared"));
        t.add("factory_shared", b.get("factory_shared"));
        t.addProperty("state", state);
        return t;
    }

    private Reply seen(Req q, String uid, String id) {
        q.userIs(uid);
        findBasemap(id);
        Map<String, Integer> v = views.get(id);
        if (v == null) views.put(id, v = new LinkedHashMap<>());
        v.put(uid, v.containsKey(uid) ? v.get(uid) + 1 : 1);
        return ok();
    }

    /** The owner first, then every viewer, each with the number of views. */
    private Reply audiences(String id) {
        JsonObject b = findBasemap(id);
        Map<String, Integer> v = views.containsKey(id) ? views.get(id) : new HashMap<String, Integer>();
        List<String> ids = new ArrayList<>();
        ids.add(str(b, "owner"));
        for (String uid : v.keySet()) if (!ids.contains(uid)) ids.add(uid);
        JsonArray a = new JsonArray();
        for (String uid : ids) {
            JsonObject u = users.get(uid);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", uid);
            o.addProperty("name", str(u, "name"));
            if (u.has("photo")) o.add("photo", u.get("photo"));
            o.addProperty("count", v.containsKey(uid) ? v.get(uid) : 0);
            a.add(o);
        }
        return json(a);
    }

    /** New uploads create an artwork owned by the user; replacements swap the image of the user's artwork. */
    private Reply upload(Req q, String route, String uid, String sku) {
        q.userIs(uid);
        Part part = firstPart(q, "art");
        if (part.data.length == 0) throw new HttpError(422, "The image is empty");
        byte[] small = smallCopy(part.data);
        JsonObject b;
        if (sku == null) {
            b = new JsonParser().parse(uploadDefaults.toString()).getAsJsonObject();
            String id = newId();
            b.addProperty("id", id);
            b.addProperty("owner", uid);
            b.addProperty("createtime", iso(new Date()));
            b.addProperty("folder_base_name", "up-" + id);
            basemaps.put(id, b);
        } else {
            b = ownBasemap(q, sku);
        }
        String file = "art" + (++fileCounter) + ".jpg";
        b.addProperty("rename_file", "s-" + file);
        b.addProperty("mid_size", "s-" + file);
        b.addProperty("secret_base_map_file", file);
        b.add("total_zoom_levels", new JsonArray());
        b.addProperty("complete", 100);
        b.addProperty("upload_tier", route.equals("basemapupload") || route.equals("bmreplacestd") ? "std" : "nonstd");
        store(str(b, "folder_base_name") + "/" + file, part, route, uid).addProperty("artwork", str(b, "id"));
        files.put(str(b, "folder_base_name") + "/s-" + file, small);
        JsonObject o = new JsonObject();
        o.addProperty("action_success", true);
        o.add("result", b);
        return json(o);
    }

    private Reply issue(Req q) {
        String uid = q.user();
        JsonObject i = q.jsonObject();
        i.addProperty("id", newId());
        i.addProperty("reported_by", uid);
        i.addProperty("createtime", iso(new Date()));
        issues.add(i);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(i, "id"));
        return json(o);
    }

    // ------------------------------------------------------------------ orders, receipts, contracts

    /** Records each order (buyer = path user, seller = artwork owner) and one receipt per charge. */
    private Reply confirmOrders(Req q, String uid) {
        JsonElement e = q.json();
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new HttpError(400, "A non-empty array of orders is required");
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement el : e.getAsJsonArray()) {
            if (!el.isJsonObject()) throw new HttpError(400, "Each order must be an object");
            JsonObject o = el.getAsJsonObject();
            JsonObject b = basemaps.get(str(o, "stock_uuid"));
            if (b == null) throw new HttpError(422, "Unknown stock_uuid \"" + str(o, "stock_uuid") + "\"");
            o.addProperty("id", newId());
            o.addProperty("buyerId", uid);
            o.addProperty("sellerId", str(b, "owner"));
            o.addProperty("isOrderfilled", false);
            o.addProperty("updatetime", iso(new Date()));
            made.add(o);
        }
        Map<String, JsonObject> byCharge = new LinkedHashMap<>();
        for (JsonObject o : made) {
            String charge = str(o, "source_network_id");
            JsonObject r = byCharge.get(charge);
            if (r == null) {
                byCharge.put(charge, r = new JsonObject());
                r.addProperty("id", newId());
                r.addProperty("source_rec_id", "rec_" + hex(8));
                r.addProperty("source_network_id", charge);
                r.addProperty("amount_in_cent", 0);
                r.addProperty("currency_type", str(o, "currency_type"));
                r.add("is_live_mode", o.has("is_live_mode") ? o.get("is_live_mode") : new JsonPrimitive(false));
                r.addProperty("customer_source_id", uid);
                r.addProperty("customer_source_email", str(o, "recipient_email"));
                r.addProperty("customer_source_country", str(o, "country"));
                r.addProperty("buyerId", uid);
                r.addProperty("createtime", iso(new Date()));
            }
            r.addProperty("amount_in_cent", num(r, "amount_in_cent") + num(o, "amount_in_cent") * Math.max(1, num(o, "unit")));
        }
        orders.addAll(made);
        receipts.addAll(byCharge.values());
        return ok();
    }

    private Reply contract(Req q, String uid) {
        q.userIs(uid);
        List<Part> docs = parts(q, "document");
        if (docs.isEmpty()) throw new HttpError(400, "At least one document is required");
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("user", uid);
        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> e : q.query.entrySet()) params.addProperty(e.getKey(), e.getValue());
        c.add("params", params);
        JsonArray paths = new JsonArray();
        for (Part d : docs) {
            String path = "contracts/" + str(c, "id") + "/" + (++fileCounter) + "-" + (d.filename == null ? "document" : d.filename);
            store(path, d, "contracts_static/construct", uid).addProperty("contract", str(c, "id"));
            paths.add(path);
        }
        c.add("documents", paths);
        c.addProperty("state", "pending");
        c.addProperty("createtime", iso(new Date()));
        contracts.add(c);
        return ok();
    }

    // ------------------------------------------------------------------ LoopBack filters

    /** filter[where][a.b]=v, filter[where][a.b][gt|lt|gte|lte|neq|like]=v, filter[skip], filter[limit]; newest first. */
    private Reply list(Collection<JsonObject> all, Map<String, String> query, final String dateField) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            boolean ok = true;
            for (Map.Entry<String, String> f : query.entrySet())
                if (f.getKey().startsWith("filter[where][") && !matches(o, f.getKey(), f.getValue())) ok = false;
            if (ok) hits.add(o);
        }
        Collections.sort(hits, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(time(b.get(dateField)), time(a.get(dateField)));
            }
        });
        int skip = intParam(query, "filter[skip]", 0), limit = intParam(query, "filter[limit]", 0);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, skip); i < hits.size() && (limit <= 0 || i < skip + limit); i++) page.add(hits.get(i));
        Reply r = json(page);
        r.headers.put("X-Total-Count", String.valueOf(hits.size()));
        r.headers.put("X-Total-Pages", String.valueOf(limit > 0 ? (hits.size() + limit - 1) / limit : (hits.isEmpty() ? 0 : 1)));
        return r;
    }

    private static boolean matches(JsonObject o, String key, String value) {
        String[] parts = key.substring("filter[where][".length(), key.length() - 1).split("\\]\\[");
        String field = parts[0], op = parts.length > 1 ? parts[1] : "eq";
        JsonElement v = get(o, field);
        if (v == null || v.isJsonNull()) return op.equals("neq");
        if (op.equals("like")) return Pattern.compile(value, Pattern.CASE_INSENSITIVE).matcher(v.getAsString()).find();
        if (!v.isJsonPrimitive()) return false;
        JsonPrimitive p = v.getAsJsonPrimitive();
        int c;
        if (p.isNumber()) {
            try {
                c = Double.compare(p.getAsDouble(), Double.parseDouble(value));
            } catch (NumberFormatException e) {
                return false;
            }
        } else if (p.isBoolean()) {
            c = p.getAsBoolean() == Boolean.parseBoolean(value) ? 0 : 1;
        } else if (field.equals(TEXT_FIELD) && (op.equals("eq") || op.equals("neq"))) {
            c = p.getAsString().toLowerCase().contains(value.toLowerCase()) ? 0 : 1;
        } else {
            long a = time(p), b = time(new JsonPrimitive(value));
            c = a != Long.MIN_VALUE && b != Long.MIN_VALUE ? Long.compare(a, b) : p.getAsString().compareTo(value);
        }
        switch (op) {
            case "eq": return c == 0;
            case "neq": return c != 0;
            case "gt": return c > 0;
            case "lt": return c < 0;
            case "gte": return c >= 0;
            case "lte": return c <= 0;
            default: throw new HttpError(400, "Unsupported operator " + op);
        }
    }

    private static int intParam(Map<String, String> q, String key, int def) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
        } catch (NumberFormatException e) {
            throw new HttpError(400, key + " must be a number");
        }
    }

    // ------------------------------------------------------------------ files

    private Reply image(List<String> path) throws IOException {
        String p = join(path);
        byte[] data = files.get(p);
        if (data == null && !p.startsWith("contracts/") && path.size() >= 2) {
            String folder = path.get(0);
            boolean known = folder.equals("site") || folder.equals("flags");
            for (JsonObject b : basemaps.values()) known |= folder.equals(str(b, "folder_base_name"));
            if (known) {
                data = placeholder(p, path.size() == 3 ? 256 : 160, path.size() == 3 ? 256 : 120, p.endsWith(".png") ? "png" : "jpg");
                files.put(p, data);
            }
        }
        if (data == null || p.startsWith("contracts/")) throw new HttpError(404, "No such file: " + p);
        Reply r = new Reply();
        r.type = p.endsWith(".png") ? "image/png" : "image/jpeg";
        r.body = data;
        return r;
    }

    /** A small picture in one colour per folder (an artwork's files share it; tiles differ in brightness). */
    private static byte[] placeholder(String path, int w, int h, String format) throws IOException {
        float hue = (path.split("/")[0].hashCode() & 0xffff) / 65536f, bright = 0.55f + (path.hashCode() & 0xff) / 255f * 0.3f;
        int outer = java.awt.Color.HSBtoRGB(hue, 0.45f, bright), inner = java.awt.Color.HSBtoRGB(hue, 0.6f, bright * 0.7f);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, x > w / 8 && x < w * 7 / 8 && y > h / 8 && y < h * 7 / 8 ? inner : outer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The small and mid-size image of an upload: a copy at most 160 px on its longer side, as the seed's are. */
    private static byte[] smallCopy(byte[] image) {
        try {
            java.awt.image.BufferedImage in = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image));
            if (in == null) throw new HttpError(422, "The image can't be read");
            float s = Math.min(1f, 160f / Math.max(in.getWidth(), in.getHeight()));
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(Math.round(in.getWidth() * s),
                    Math.round(in.getHeight() * s), java.awt.image.BufferedImage.TYPE_INT_RGB);
            out.createGraphics().drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new HttpError(422, "The image can't be read");
        }
    }

    private JsonObject store(String path, Part part, String route, String uid) {
        files.put(path, part.data);
        JsonObject u = new JsonObject();
        u.addProperty("route", route);
        u.addProperty("user", uid);
        u.addProperty("field", part.name);
        u.addProperty("filename", part.filename);
        u.addProperty("size", part.data.length);
        u.addProperty("path", path);
        uploads.add(u);
        return u;
    }

    private Part firstPart(Req q, String name) {
        List<Part> l = parts(q, name);
        if (l.isEmpty()) throw new HttpError(400, "The file part \"" + name + "\" is required");
        return l.get(0);
    }

    /** The file parts of a multipart/form-data body that have this name. */
    private static List<Part> parts(Req q, String name) {
        String type = q.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (bm == null || !type.toLowerCase().startsWith("multipart/") || !bm.find()) throw new HttpError(400, "multipart/form-data expected");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), body = q.body;
        List<Part> result = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (n.find() && n.group(1).equals(name)) {
                Part part = new Part();
                part.name = name;
                part.filename = f.find() ? f.group(1) : null;
                part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                result.add(part);
            }
            pos = next;
        }
        return result;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ small helpers

    /** The value at a dotted path ("image_meta.cat"), or null. */
    static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String k : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(k);
        }
        return cur;
    }

    /** Sets a dotted path, creating the objects on the way (LoopBack PATCH with dotted keys). */
    static void setPath(JsonObject o, String path, JsonElement value) {
        String[] keys = path.split("\\.");
        JsonObject cur = o;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = cur.get(keys[i]);
            if (next == null || !next.isJsonObject()) cur.add(keys[i], next = new JsonObject());
            cur = next.getAsJsonObject();
        }
        cur.add(keys[keys.length - 1], value == null ? JsonNull.INSTANCE : value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        return num(o.get(key));
    }

    private static long num(JsonElement e) {
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    /** Milliseconds of an ISO-8601 UTC date string, or Long.MIN_VALUE. */
    private static long time(JsonElement e) {
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return Long.MIN_VALUE;
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                if (e.getAsString().length() == pattern.replace("'", "").length()) return f.parse(e.getAsString()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return Long.MIN_VALUE;
    }

    /** A 24-hex-digit id like the backend's (the app cuts the LOT number from characters 15 to 24). */
    private String newId() {
        return String.format("%08x", System.currentTimeMillis() / 1000) + hex(8);
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private static String join(List<String> segs) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = segs.iterator(); it.hasNext(); ) sb.append(it.next()).append(it.hasNext() ? "/" : "");
        return sb.toString();
    }

    private static Matcher match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
