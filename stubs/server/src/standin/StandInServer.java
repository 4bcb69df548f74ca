/*
 * Stands in for the app's backend, the API server behind unnamed.ApiConfig.getBaseUrl(): a JDK HTTP
 * server on 127.0.0.1 that answers the paths the client sends, in the envelope unnamed.ApiRequest
 * parses: {"code":0,"msg":"","data":...}; a failure has a non-zero code and a msg the client shows.
 * Catalogue data (games, category labels) comes from data.json; tokens (and later accounts) live in memory.
 * Start: stubs/server/run [PORT]; tests: StandInServer.start(0, new File("stubs/server/data.json")).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    static final long TOKEN_LIFE_MS = 7L * 24 * 3600 * 1000;

    /** A failure answered in the envelope. */
    static class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One path: its data from the parameters and the signed-in user (null for a guest). */
    interface Route {
        Object answer(Map<String, String> params, Map<String, Object> user);
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final Map<String, Route> routes = new HashMap<>();
    public final Map<String, Object> data;
    public final Map<String, Map<String, Object>> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> refreshTokens = new ConcurrentHashMap<>();
    /** Start-up reports as they arrived: first installs (one per device), installed-app lists, launches, crashes, ad clicks. */
    public final List<Map<String, String>> firstInstalls = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, String> deviceApps = new ConcurrentHashMap<>();
    public final List<Map<String, String>> launches = new java.util.concurrent.CopyOnWriteArrayList<>();
    final List<String> crashLogs = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, Integer> adClicks = new ConcurrentHashMap<>();
    private final File staticDir;

    @SuppressWarnings("unchecked")
    private StandInServer(int port, File dataFile) throws IOException {
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        routes.put("/game/appconfig", (p, user) -> game(((Map<String, Object>) data.get("appConfig")).get("mgCatFishingGameId")));
        staticDir = new File(dataFile.getAbsoluteFile().getParentFile(), "static");
        routes.put("/device/first_install", (p, user) -> {
            require(p, "deviceID");
            firstInstalls.add(p);
            return null;
        });
        routes.put("/device/apps", (p, user) -> {
            deviceApps.put(require(p, "deviceID"), require(p, "apps"));
            return null;
        });
        routes.put("/stat/launch", (p, user) -> {
            launches.add(p);
            return null;
        });
        routes.put("/app/crash_report", (p, user) -> {
            crashLogs.add(require(p, "log"));
            return null;
        });
        routes.put("/push/regist_device_token", (p, user) -> {
            if (user != null) user.put("deviceToken", p.get("deviceToken"));
            return null;
        });
        routes.put("/app/splash_list", (p, user) -> data.get("splash"));
        routes.put("/splash/ad_click", (p, user) -> {
            adClicks.merge(require(p, "id"), 1, Integer::sum);
            return null;
        });
        routes.put("/app/announcement", (p, user) -> announcements("0"));
        routes.put("/h5game/announcement", (p, user) -> announcements(require(p, "gid")));
        routes.put("/app/check_upgrade", (p, user) -> data.get("upgrade"));
        routes.put("/skin/current", (p, user) -> {
            long now = System.currentTimeMillis() / 1000;
            for (Object skin : (List<Object>) data.get("skins")) {
                Map<String, Object> m = (Map<String, Object>) skin;
                if ((Long) m.get("beginTime") <= now && now < (Long) m.get("endTime")) return m;
            }
            return null;
        });
        routes.put("/game/search_names", (p, user) -> {
            List<Object> names = new ArrayList<>();
            for (Object game : (List<Object>) data.get("games")) names.add(((Map<String, Object>) game).get("gameName"));
            return names;
        });
        routes.put("/cate/home_list", (p, user) -> {
            List<Object> labels = new ArrayList<>();
            for (Object label : (List<Object>) data.get("cateLabels")) {
                Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) label);
                info.put("gameInfos", games(info.remove("gameIDs")));
                labels.add(info);
            }
            return labels;
        });
        routes.put("/cate/label_games", (p, user) -> {
            String sortId = require(p, "sortId"), labelId = require(p, "labelId");
            List<Object> games = new ArrayList<>();
            for (Object label : (List<Object>) data.get("cateLabels")) {
                Map<String, Object> m = (Map<String, Object>) label;
                // a label's page sends sort id 0; a sort's "全部" page sends label id 0
                if (labelId.equals("0") ? !sortId.equals(String.valueOf(m.get("gamesortId"))) : !labelId.equals(String.valueOf(m.get("gamelabelId")))) continue;
                for (Object game : games(m.get("gameIDs"))) if (!games.contains(game)) games.add(game);
            }
            return games;
        });
        routes.put("/game/check_update", (p, user) -> {
            Map<String, Long> installed = new HashMap<>();
            for (String app : p.getOrDefault("packages", "").split(",")) {
                int colon = app.lastIndexOf(':');
                if (colon > 0) installed.put(app.substring(0, colon), Long.parseLong(app.substring(colon + 1)));
            }
            List<Object> games = new ArrayList<>();
            for (Object game : (List<Object>) data.get("games")) {
                Map<String, Object> m = (Map<String, Object>) game;
                Long version = installed.get(String.valueOf(m.get("gameBundleId")));
                if (version != null && version < (Long) m.getOrDefault("versionCode", 0L)) games.add(game);
            }
            return games;
        });
        routes.put("/gdt/oauth/token", (p, user) -> {
            if (!"refresh_token".equals(p.get("grant_type"))) throw new ApiException(400, "grant_type 须为 refresh_token");
            require(p, "client_id");
            require(p, "refresh_token");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("access_token", UUID.randomUUID().toString());
            token.put("refresh_token", UUID.randomUUID().toString());
            token.put("access_token_expires_in", 86400L);
            return token;
        });
        routes.put("/user/refresh_token", (p, user) -> {
            Map<String, Object> owner = refreshTokens.remove(require(p, "refreshToken"));
            if (owner == null) throw new ApiException(401, "登录已失效，请重新登录");
            return issueTokens(owner);
        });
        routes.put("/user/logout", (p, user) -> {
            accessTokens.values().removeIf(u -> u == user);
            refreshTokens.values().removeIf(u -> u == user);
            return null;
        });
        // Each area's routes live in a class of their own beside this one (AreaRoutes.install(this)).
        GameRoutes.install(this);
        CateRoutes.install(this);
        AccountRoutes.install(this);
        KitsRoutes.install(this);
        TcgRoutes.install(this);
        RebateRoutes.install(this);
        MyselfRoutes.install(this);
        H5Routes.install(this);
        RestRoutes.install(this);
        MineRoutes.install(this);
        SearchRoutes.install(this);
        GameMoreRoutes.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static StandInServer start(int port, File dataFile) throws IOException {
        return new StandInServer(port, dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new ApiException(400, "缺少参数: " + name);
        return value;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> game(Object gameId) {
        for (Object game : (List<Object>) data.get("games")) {
            if (String.valueOf(((Map<String, Object>) game).get("gameID")).equals(String.valueOf(gameId))) {
                return (Map<String, Object>) game;
            }
        }
        throw new ApiException(404, "游戏不存在: " + gameId);
    }

    /** The games with the given ids, in their order. */
    @SuppressWarnings("unchecked")
    List<Object> games(Object gameIds) {
        List<Object> games = new ArrayList<>();
        for (Object id : (List<Object>) gameIds) games.add(game(id));
        return games;
    }

    /** The announcements of one H5 game, or with gid "0" the app's own. */
    @SuppressWarnings("unchecked")
    List<Object> announcements(String gid) {
        List<Object> list = new ArrayList<>();
        for (Object a : (List<Object>) data.get("announcements")) {
            if (String.valueOf(((Map<String, Object>) a).get("gid")).equals(gid)) list.add(a);
        }
        return list;
    }

    /** The user's auth info with a new access and refresh token; older tokens of the user stop working. */
    Map<String, Object> issueTokens(Map<String, Object> user) {
        accessTokens.values().removeIf(u -> u == user);
        refreshTokens.values().removeIf(u -> u == user);
        Map<String, Object> auth = new LinkedHashMap<>(user);
        auth.remove("password"); // an account's passwords stay on the server
        auth.remove("payPassword");
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        auth.put("accessToken", access);
        auth.put("refreshToken", refresh);
        auth.put("expireTime", System.currentTimeMillis() + TOKEN_LIFE_MS);
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return auth;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/static/") || path.startsWith("/web/")) { // UrlConfig's pages are static/web/*.html
            serveFile(exchange, new File(staticDir, path.substring(path.startsWith("/web/") ? 1 : "/static/".length())));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (sent.startsWith("{")) { // a JSON body: each member a parameter, one that is not a string as JSON
            ((Map<String, Object>) Json.parse(sent)).forEach((k, v) -> params.put(k, v instanceof String ? (String) v : Json.write(v)));
        } else {
            decode(sent, params);
        }
        String token = exchange.getRequestHeaders().getFirst("accessToken");
        Route route = routes.get(path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            if (route == null) {
                status = 404;
                throw new ApiException(404, "未知接口: " + path);
            }
            Object answer = route.answer(params, token == null ? null : accessTokens.get(token));
            envelope.put("code", 0);
            envelope.put("msg", "");
            envelope.put("data", answer);
        } catch (ApiException e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + params + " -> " + envelope.get("code"));
        byte[] body = Json.write(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file under static/ (pictures, the splash ads, the JS bridge, the APK, web pages) as it is; 404 when there is none. */
    private void serveFile(HttpExchange exchange, File file) throws IOException {
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(staticDir.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        System.out.println("GET " + exchange.getRequestURI().getPath() + " -> " + (found ? 200 : 404));
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "data.json"));
        System.out.println("stand-in backend on http://127.0.0.1:" + server.getPort());
    }

    /** Just enough JSON: objects to LinkedHashMap, arrays to ArrayList, numbers to Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        private char peek() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        /** Steps over the ',' or closing bracket after an element; true on ','. */
        private boolean more() {
            char c = peek();
            i++;
            return c == ',';
        }

        private Object value() {
            char c = peek();
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                if (peek() == '}') {
                    i++;
                    return map;
                }
                do {
                    String key = (String) value();
                    peek();
                    i++; // ':'
                    map.put(key, value());
                } while (more());
                return map;
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                if (peek() == ']') {
                    i++;
                    return list;
                }
                do list.add(value()); while (more());
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("nrtbf".indexOf(ch) >= 0) {
                            ch = "\n\r\t\b\f".charAt("nrtbf".indexOf(ch));
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            if (v instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(b.length() == 0 ? "{" : ",").append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.length() == 0 ? "{}" : b.append('}').toString();
            }
            if (v instanceof List) {
                for (Object e : (List<?>) v) b.append(b.length() == 0 ? "[" : ",").append(write(e));
                return b.length() == 0 ? "[]" : b.append(']').toString();
            }
            if (!(v instanceof String)) return String.valueOf(v);
            b.append('"');
            for (char ch : ((String) v).toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            return b.append('"').toString();
        }
    }
}
