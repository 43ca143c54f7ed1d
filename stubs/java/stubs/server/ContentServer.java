// Stand-in for the app's own content server (the EchoService endpoints under api/ and api/v1/) and for
// the body segment service (humanbodypp/v2/segment), which can't be had here. One small JDK HttpServer
// on 127.0.0.1 with an ephemeral port serves them from stubs/data/content.json and the placeholder
// images in stubs/data/images; the start and the tests point VideoMotionClient's hosts at baseUrl().
package stubs.server;

import com.google.firebase.auth.LocalAccount;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Paths as the app's clients build them from their base URLs:
 * <ul>
 * <li>{@link #apiUrl()} (BASE_URL): photo-frame-list, hair-list, sticker-list;</li>
 * <li>{@link #v1Url()} (MAIN_CATEGORY_NAME): the other content endpoints and get-api-credentials;</li>
 * <li>{@link #loginUrl()} (the login client): api/login;</li>
 * <li>{@link #segmentUrl()} (the segment client): segment;</li>
 * <li>images/NAME: the placeholder images the answers point at.</li>
 * </ul>
 * An endpoint is found by its name after the api/v1/, api/ or humanbodypp/v2/ prefix. Every request
 * is recorded in {@link #requests} before it is answered.
 */
public class ContentServer {

    /** Folder read when the data is not on the class path (system property stubs.data overrides). */
    public static final String DATA_DIR = "stubs/data";
    /** Id tokens accepted at api/login besides the sign-in stand-in's LocalAccount.ID_TOKEN, comma separated. */
    public static final String ID_TOKEN_PROPERTY = "stubs.server.idToken";
    /** Mixed into the session tokens, so the same id token gets the same session token after a restart. */
    static final String SESSION_SALT = "loopback-content-server";

    /** One request as the server received it. */
    public static class Recorded {
        public String method;
        public String path;
        /** Raw query string, null when there is none. */
        public String query;
        public final Map<String, String> queryParams = new LinkedHashMap<>();
        /** Header names are case-insensitive. */
        public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Url-encoded form fields and the text parts of a multipart body. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Multipart file parts: part name to the file name it was sent with. */
        public final Map<String, String> files = new LinkedHashMap<>();
        public final Map<String, byte[]> fileBytes = new LinkedHashMap<>();
        /** The id token behind a valid Bearer session token, or null for an anonymous request. */
        public String session;
        /** The status the server answered. */
        public int status;

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** A form field, else a query parameter, as the endpoints read their arguments. */
        public String param(String name) {
            String value = fields.get(name);
            return value != null ? value : queryParams.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + fields + " -> " + status;
        }
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    public final Set<String> acceptedIdTokens = new CopyOnWriteArraySet<>();
    /** Page size of the endpoints that are sent an offset but no limit. */
    public int pageSize = 10;
    /** The key pair get-api-credentials hands out and segment checks. */
    public String apiKey;
    public String apiSecret;
    public JsonObject data;

    private final Map<String, byte[]> imageCache = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public ContentServer() {
        data = new JsonParser().parse(new String(readData("content.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        SecureRandom random = new SecureRandom();
        apiKey = "key-" + hex(randomBytes(random, 12));
        apiSecret = "secret-" + hex(randomBytes(random, 16));
        // The sign-in stand-in's account: every sign-in path of the app sends its Firebase id token.
        acceptedIdTokens.add(LocalAccount.ID_TOKEN);
        String extra = System.getProperty(ID_TOKEN_PROPERTY);
        if (extra != null) {
            for (String token : extra.split(",")) {
                if (!token.trim().isEmpty()) {
                    acceptedIdTokens.add(token.trim());
                }
            }
        }
    }

    public ContentServer start() throws IOException {
        return start(0);
    }

    public ContentServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** For VideoMotionClient.BASE_URL. */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    /** For VideoMotionClient.MAIN_CATEGORY_NAME. */
    public String v1Url() {
        return baseUrl() + "api/v1/";
    }

    /** For VideoMotionClient.LOGIN_URL. */
    public String loginUrl() {
        return baseUrl();
    }

    /** For VideoMotionClient.SEGMENT_URL. */
    public String segmentUrl() {
        return baseUrl() + "humanbodypp/v2/";
    }

    /** The session token api/login answers for an accepted id token. */
    public static String sessionToken(String idToken) {
        return "sess_" + hex(sha256(SESSION_SALT + ":" + idToken)).substring(0, 40);
    }

    /** The requests whose endpoint (the path after its prefix) is the one named, oldest first. */
    public List<Recorded> requestsTo(String endpoint) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : requests) {
            if (endpoint.equals(endpointOf(r.path))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The latest request to the endpoint named, or null. */
    public Recorded last(String endpoint) {
        List<Recorded> list = requestsTo(endpoint);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // ---- request handling ----

    private static class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Recorded r = new Recorded();
        Answer answer;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getRawPath();
            r.query = exchange.getRequestURI().getRawQuery();
            parseUrlEncoded(r.query, r.queryParams);
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                r.headers.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            String type = r.header("Content-Type");
            if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
            } else if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(type, body, r);
            }
            requests.add(r);
            answer = answer(r);
        } catch (Exception e) {
            answer = json(500, error("Server error: " + e));
            if (!requests.contains(r)) {
                requests.add(r);
            }
        }
        r.status = answer.status;
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    static String endpointOf(String path) {
        for (String prefix : new String[]{"/api/v1/", "/humanbodypp/v2/", "/api/"}) {
            if (path.startsWith(prefix)) {
                return path.substring(prefix.length());
            }
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private Answer answer(Recorded r) throws IOException {
        if (r.path.startsWith("/images/")) {
            return image(r.path.substring("/images/".length()));
        }
        String endpoint = endpointOf(r.path);
        boolean get = "GET".equals(r.method);
        boolean post = "POST".equals(r.method);
        switch (endpoint) {
            case "login":
                return post ? login(r) : notAllowed();
            case "segment":
                return post ? segment(r) : notAllowed();
            default:
                break;
        }
        // A Bearer token must be one api/login handed out; a request without one is anonymous.
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            r.session = sessionOf(auth.substring("Bearer ".length()).trim());
            if (r.session == null) {
                return json(401, error("Unauthenticated."));
            }
        }
        switch (endpoint) {
            case "photo-frame-list":
                return post ? ok(page(byCategory(list("frames"), r.param("category")), r)) : notAllowed();
            case "hair-list":
                return post ? ok(page(byCategory(list("hairs"), r.param("category")), r)) : notAllowed();
            case "sticker-list":
                return post ? ok(page(byCategory(list("stickers"), r.param("category")), r)) : notAllowed();
            case "sub-categories":
                return post ? ok(page(byFeatured(list("background_categories"), r.param("is_featured")), r)) : notAllowed();
            case "background-sub-categories":
                return post ? ok(page(byFeatured(byCategory(list("backgrounds"), r.param("category")), r.param("is_featured")), r)) : notAllowed();
            case "backgrounds-categories":
                return post ? ok(groups(r, "background_categories", "backgrounds", "background")) : notAllowed();
            case "template-categories":
                return post ? ok(page(byFeatured(list("template_categories"), r.param("is_featured")), r)) : notAllowed();
            case "template-sub-categories":
                return post ? ok(page(byFeatured(byCategory(list("templates"), r.param("category")), r.param("is_featured")), r)) : notAllowed();
            case "templates-categories":
                return post ? ok(groups(r, "template_categories", "templates", "template")) : notAllowed();
            case "status-category":
                return get ? ok(expandAll(list("status_categories"))) : notAllowed();
            case "status":
                return post ? ok(page(byCategory(list("statuses"), r.param("category")), r)) : notAllowed();
            case "effect-types":
                return get ? ok(expandAll(list("effects"))) : notAllowed();
            case "template-background":
                return get ? templateBackground(r) : notAllowed();
            case "latest-background-templates":
                return get ? latest(r) : notAllowed();
            case "get-api-credentials":
                if (!get) {
                    return notAllowed();
                }
                JsonObject keys = new JsonObject();
                keys.addProperty("api_key", apiKey);
                keys.addProperty("api_secret_key", apiSecret);
                return json(200, keys);
            default:
                return json(404, error("Not found: " + r.path));
        }
    }

    private String sessionOf(String sessionToken) {
        for (String idToken : acceptedIdTokens) {
            if (sessionToken(idToken).equals(sessionToken)) {
                return idToken;
            }
        }
        return null;
    }

    private Answer login(Recorded r) {
        String idToken = r.param("token");
        if (idToken == null || idToken.isEmpty()) {
            return json(422, error("The token field is required."));
        }
        if (!acceptedIdTokens.contains(idToken)) {
            return json(401, error("Invalid id token."));
        }
        JsonObject user = new JsonObject();
        user.addProperty("token", sessionToken(idToken));
        return ok(user);
    }

    // ---- content ----

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> byCategory(List<JsonObject> items, String category) {
        if (category == null) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.has("category") && category.equals(item.get("category").getAsString())) {
                out.add(item);
            }
        }
        return out;
    }

    /** "1"/"true" keeps the featured items, "0"/"false" the others; no value keeps all. */
    private static List<JsonObject> byFeatured(List<JsonObject> items, String featured) {
        if (featured == null || featured.isEmpty()) {
            return items;
        }
        boolean wanted = "1".equals(featured) || "true".equalsIgnoreCase(featured);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean is = item.has("is_featured") && truthy(item.get("is_featured"));
            if (is == wanted) {
                out.add(item);
            }
        }
        return out;
    }

    private static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        String s = p.getAsString();
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    private static int intParam(Recorded r, String name, int fallback) {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return Integer.parseInt(value.trim());
    }

    private static <T> List<T> slice(List<T> items, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, items.size()));
        int to = limit < 0 ? items.size() : Math.min(items.size(), from + limit);
        return items.subList(from, to);
    }

    /** offset and limit from the request; a missing limit is pageSize. */
    private JsonArray page(List<JsonObject> items, Recorded r) {
        return expandAll(slice(items, intParam(r, "offset", 0), intParam(r, "limit", pageSize)));
    }

    /** A page of categories, each with all its items under itemKey. */
    private JsonArray groups(Recorded r, String categoriesKey, String itemsKey, String itemKey) {
        JsonArray out = new JsonArray();
        for (JsonObject category : slice(list(categoriesKey), intParam(r, "offset", 0), intParam(r, "limit", pageSize))) {
            String name = category.get("name").getAsString();
            JsonObject group = new JsonObject();
            group.addProperty("category", name);
            group.add(itemKey, expandAll(byCategory(list(itemsKey), name)));
            out.add(group);
        }
        return out;
    }

    private Answer templateBackground(Recorded r) {
        int offset = intParam(r, "offset", 0);
        int limit = intParam(r, "limit", pageSize);
        JsonObject both = new JsonObject();
        both.add("TemplateSubCategory", expandAll(slice(list("templates"), offset, limit)));
        both.add("BackgroundSubCategory", expandAll(slice(list("backgrounds"), offset, limit)));
        return ok(both);
    }

    /** Templates and backgrounds together, newest first, as CombinationItem rows. */
    private Answer latest(Recorded r) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : list("templates")) {
            all.add(combination(t, "template", "back_image"));
        }
        for (JsonObject b : list("backgrounds")) {
            all.add(combination(b, "background", "image"));
        }
        all.sort((a, b) -> b.get("updated_at").getAsString().compareTo(a.get("updated_at").getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonObject row : slice(all, intParam(r, "offset", 0), intParam(r, "limit", pageSize))) {
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Latest backgrounds and templates");
        answer.add("data", rows);
        return json(200, answer);
    }

    private JsonObject combination(JsonObject item, String type, String sizeFrom) throws IOException {
        JsonObject expanded = expand(item);
        JsonObject row = new JsonObject();
        row.add("name", expanded.get("name"));
        row.addProperty("type", type);
        for (String key : new String[]{"top_image", "back_image", "image", "thumbnail", "size", "position"}) {
            if (expanded.has(key)) {
                row.add(key, expanded.get(key));
            }
        }
        row.add("updated_at", item.get("updated_date"));
        row.addProperty("with Login", item.has("with_login") ? item.get("with_login").getAsInt() : 0);
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(imageBytes(item.get(sizeFrom).getAsString())));
        row.addProperty("width", picture.getWidth());
        row.addProperty("height", picture.getHeight());
        return row;
    }

    private JsonArray expandAll(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(expand(item));
        }
        return out;
    }

    /** A copy with images/... paths made URLs on this server and size filled from the image files. */
    private JsonObject expand(JsonObject item) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("images/")) {
                out.addProperty(e.getKey(), baseUrl() + v.getAsString());
            } else {
                out.add(e.getKey(), v);
            }
        }
        if (!item.has("size")) {
            long size = 0;
            String[] parts = item.has("top_image") ? new String[]{"top_image", "back_image"} : new String[]{"image"};
            for (String key : parts) {
                if (item.has(key) && item.get(key).getAsString().startsWith("images/")) {
                    byte[] bytes = imageBytes(item.get(key).getAsString());
                    size += bytes == null ? 0 : bytes.length;
                }
            }
            if (size > 0) {
                out.addProperty("size", String.valueOf(size));
            }
        }
        return out;
    }

    private byte[] imageBytes(String path) {
        return imageCache.computeIfAbsent(path, p -> {
            try {
                return readData(p);
            } catch (RuntimeException e) {
                return null;
            }
        });
    }

    private Answer image(String name) {
        if (!name.matches("[A-Za-z0-9_.-]+")) {
            return json(404, error("Not found"));
        }
        byte[] bytes = imageBytes("images/" + name);
        if (bytes == null) {
            return json(404, error("Not found: images/" + name));
        }
        return new Answer(200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    // ---- segment ----

    private Answer segment(Recorded r) throws IOException {
        long started = System.currentTimeMillis();
        if (!apiKey.equals(r.fields.get("api_key")) || !apiSecret.equals(r.fields.get("api_secret"))) {
            JsonObject failure = new JsonObject();
            failure.addProperty("error_message", "AUTHENTICATION_ERROR");
            return json(401, failure);
        }
        byte[] upload = r.fileBytes.get("image_file");
        if (upload == null) {
            JsonObject failure = new JsonObject();
            failure.addProperty("error_message", "MISSING_ARGUMENTS: image_file");
            return json(400, failure);
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(upload));
        if (picture == null) {
            JsonObject failure = new JsonObject();
            failure.addProperty("error_message", "IMAGE_ERROR_UNSUPPORTED_FORMAT: image_file");
            return json(400, failure);
        }
        BufferedImage[] cut = cutOut(picture);
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", started + "," + hex(randomBytes(new SecureRandom(), 8)));
        answer.addProperty("image_id", hex(sha256(upload)).substring(0, 24));
        // result: the grey matte (white = person, black = background); body_image: the cut-out
        // with a transparent background. Both are base64 PNGs.
        answer.addProperty("result", base64Png(cut[1]));
        answer.addProperty("body_image", base64Png(cut[0]));
        answer.addProperty("time_used", (int) (System.currentTimeMillis() - started));
        return json(200, answer);
    }

    /**
     * Background = the pixels close to the border colour (the mean of the border pixels) that a
     * flood fill from the border reaches. Returns {cut-out ARGB, grey matte}.
     */
    static BufferedImage[] cutOut(BufferedImage src) {
        // The background is found only by colour here: pixels near the mean border colour that a
        // flood fill from the edge reaches turn transparent, and the matte is strictly black or
        // white. The real body segment service finds the person from the picture's content and
        // grades its matte by confidence. So a subject touching the edge in the backdrop's colour
        // loses those pixels here.
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        long sr = 0, sg = 0, sb = 0;
        int n = 0;
        List<Integer> border = new ArrayList<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int c = px[y * w + x];
                    sr += (c >> 16) & 255;
                    sg += (c >> 8) & 255;
                    sb += c & 255;
                    n++;
                    border.add(y * w + x);
                }
            }
        }
        double mr = (double) sr / n, mg = (double) sg / n, mb = (double) sb / n;
        double spread = 0;
        for (int i : border) {
            spread += distance(px[i], mr, mg, mb);
        }
        spread /= n;
        // Tolerance grows with the border's own variation (noise, gradients), within bounds.
        double tolerance = Math.max(40, Math.min(120, 2 * spread + 32));
        boolean[] background = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i : border) {
            if (!background[i] && close(px[i], mr, mg, mb, tolerance)) {
                background[i] = true;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w;
            int y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !background[j] && close(px[j], mr, mg, mb, tolerance)) {
                    background[j] = true;
                    queue.add(j);
                }
            }
        }
        BufferedImage cut = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        BufferedImage matte = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        int[] cutPx = new int[w * h];
        int[] mattePx = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            int alpha = background[i] ? 0 : (px[i] >>> 24);
            cutPx[i] = (alpha << 24) | (px[i] & 0xFFFFFF);
            mattePx[i] = background[i] ? 0xFF000000 : 0xFFFFFFFF;
        }
        cut.setRGB(0, 0, w, h, cutPx, 0, w);
        matte.setRGB(0, 0, w, h, mattePx, 0, w);
        return new BufferedImage[]{cut, matte};
    }

    private static double distance(int c, double r, double g, double b) {
        double dr = ((c >> 16) & 255) - r, dg = ((c >> 8) & 255) - g, db = (c & 255) - b;
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static boolean close(int c, double r, double g, double b, double tolerance) {
        // A pixel that is already transparent counts as background too.
        return (c >>> 24) < 16 || distance(c, r, g, b) <= tolerance;
    }

    private static String base64Png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- answers ----

    private Answer ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("status", 200);
        answer.addProperty("message", "OK");
        answer.add("data", payload);
        return json(200, answer);
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private Answer notAllowed() {
        return json(405, error("Method not allowed"));
    }

    private Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- parsing and helpers ----

    static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void parseMultipart(String contentType, byte[] body, Recorded r) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = dispositionParam(line, "name");
                    fileName = dispositionParam(line, "filename");
                }
            }
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, fileName);
                    r.fileBytes.put(name, content);
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String dispositionParam(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String value = part.substring(key.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A file under stubs/data: from the class path (stubdata/), else from the folder. */
    static byte[] readData(String relative) {
        try (InputStream in = ContentServer.class.getResourceAsStream("/stubdata/" + relative)) {
            if (in != null) {
                return readAll(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        File file = new File(System.getProperty("stubs.data", DATA_DIR), relative);
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("No stub data " + relative + " on the class path or at " + file.getAbsolutePath(), e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static byte[] randomBytes(SecureRandom random, int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte[] sha256(String text) {
        return sha256(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Runs the server alone: java stubs.server.ContentServer [port]. */
    public static void main(String[] args) throws Exception {
        ContentServer s = new ContentServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Content server at " + s.baseUrl());
        System.out.println("BASE_URL=" + s.apiUrl() + " MAIN_CATEGORY_NAME=" + s.v1Url()
                + " LOGIN_URL=" + s.loginUrl() + " SEGMENT_URL=" + s.segmentUrl());
        System.out.println("api key " + s.apiKey + " / " + s.apiSecret + "; id tokens " + s.acceptedIdTokens);
        Thread.currentThread().join();
    }
}
