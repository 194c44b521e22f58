/*
 * Stand-in for the vendor's cloud, which can't be reached here (core of StandInCloud): in-memory
 * state, the routing table (method + path pattern -> handler), the {"code","msg","data"} envelope,
 * bearer-token users, files served under /static/, and the push websocket
 * /api/v1/message_push_subscribe?token=... Route layers: UserRoutes -> HomeRoutes -> MoreRoutes.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

abstract class CloudBase {
    /** Body codes; 20202 is the one the app reads as "login expired" (token invalid). */
    static final int OK = 200, TOKEN_INVALID = 20202, BAD = 20001, NO_USER = 20301, WRONG_PASSWORD = 20302,
            WRONG_CODE = 20310, EXISTS = 20311, NO_RIGHT = 20403, NOT_FOUND = 20404, BOUND = 20409, NO_SCENE = 21101;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final MockWebServer server = new MockWebServer();
    final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();   // open app sockets -> uid
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    String base = "http://127.0.0.1/";

    // State; handlers run under the lock of this object.
    final Map<String, JsonObject> users = new LinkedHashMap<>(), devices = new LinkedHashMap<>(), scenes = new LinkedHashMap<>(),
            shareCodes = new HashMap<>(), misc = new HashMap<>();
    final Map<Integer, JsonObject> houses = new LinkedHashMap<>(), rooms = new LinkedHashMap<>(), groups = new LinkedHashMap<>();
    final Map<String, String> accounts = new HashMap<>(), tokens = new HashMap<>(), refreshTokens = new HashMap<>(),
            lastCodes = new ConcurrentHashMap<>();
    final Map<String, Map<String, String>> authCodes = new HashMap<>();   // account -> code type -> code
    final List<JsonObject> shares = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();          // served at /static/{name}
    final JsonObject config = JsonParser.parseString(SEED).getAsJsonObject();

    interface Handler { Object handle(Call c); }

    private record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {}

    /** An error answered in the envelope with this code. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    CloudBase() {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return handle(r); }
        });
        on("GET", "/static/{file}", false, c -> {
            byte[] b = files.get(c.var("file"));
            if (b == null) throw new Fail(NOT_FOUND, "no such file");
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(b));
        });
        on("HEAD", "/static/{file}", false, c -> {   // no body: a HEAD answer with one would spoil the kept-alive connection
            byte[] b = files.get(c.var("file"));
            return new MockResponse().setResponseCode(b == null ? 404 : 200).setHeader("Content-Length", b == null ? 0 : b.length);
        });
        on("GET", "/api/v1/message_push_subscribe", false, c -> {
            String uid = tokens.get(c.q("token"));
            if (uid == null) return new MockResponse().setResponseCode(401);
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override public void onOpen(WebSocket ws, Response r) { sockets.put(ws, uid); }
                @Override public void onClosing(WebSocket ws, int code, String reason) { sockets.remove(ws); ws.close(1000, null); }
                @Override public void onClosed(WebSocket ws, int code, String reason) { sockets.remove(ws); }
                @Override public void onFailure(WebSocket ws, Throwable t, Response r) { sockets.remove(ws); }
            });
        });
    }

    /** Adds a route; {name} matches one path segment; auth = needs "Authorization: Bearer <token>". */
    void on(String method, String path, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), names, auth, h));
    }

    /** One request as a handler sees it. */
    final class Call {
        final RecordedRequest r;
        final Map<String, String> vars = new HashMap<>();
        String uid;
        private JsonObject body;

        Call(RecordedRequest r) { this.r = r; }

        String var(String name) { return vars.get(name); }
        String q(String name) { return r.getRequestUrl() == null ? null : r.getRequestUrl().queryParameter(name); }
        JsonObject user() { return users.get(uid); }

        JsonObject body() {
            if (body == null) {
                String text = r.getBody().clone().readUtf8();
                JsonElement e = text.isEmpty() || text.startsWith("--") ? null : JsonParser.parseString(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** The first non-empty body value among the keys, or null. */
        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body().get(k);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
            }
            return null;
        }

        String need(String... keys) {
            String v = str(keys);
            if (v == null) throw new Fail(BAD, keys[0] + " is required");
            return v;
        }
    }

    private synchronized MockResponse handle(RecordedRequest r) {
        String path = (r.getRequestUrl() != null ? r.getRequestUrl().encodedPath() : String.valueOf(r.getPath())).replaceAll("//+", "/");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(r.getMethod()) || !m.matches()) continue;
            Call c = new Call(r);
            for (int i = 0; i < route.names.size(); i++)
                c.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            String auth = r.getHeader("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) c.uid = tokens.get(auth.substring(7).trim());
            try {
                if (route.auth && c.uid == null) throw new Fail(TOKEN_INVALID, "token invalid or expired");
                Object out = route.handler.handle(c);
                return out instanceof MockResponse ? (MockResponse) out : envelope(OK, "ok", out == null ? new JsonObject() : gson.toJsonTree(out));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                return envelope(BAD, "bad request: " + e, null);
            }
        }
        return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"msg\":\"not found\"}");
    }

    private MockResponse envelope(int code, String msg, JsonElement data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    // helpers

    /** A JsonObject from key/value pairs. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    /** {"list": [...]}. */
    JsonObject list(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return obj("list", a);
    }

    /** An array kept in misc under the key. */
    JsonArray bag(String key) {
        return misc.computeIfAbsent(key, k -> obj("list", new JsonArray())).getAsJsonArray("list");
    }

    int nextId() { return ids.incrementAndGet(); }

    static String token() { return UUID.randomUUID().toString().replace("-", ""); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(BAD, "not a number: " + v);
        }
    }

    static String or(String v) { return v == null ? "" : v; }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) { return o.get(key).getAsInt(); }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** A device frame as the app's WSMessageCallback parses it. */
    JsonObject frame(int command, String deviceId, String productKey, String method, String msgId, JsonObject data) {
        return obj("command", command, "device_id", deviceId, "product_key", productKey, "method", method,
                "msg_id", msgId == null || msgId.isEmpty() ? String.valueOf(System.nanoTime()) : msgId,
                "timestamp", String.valueOf(System.currentTimeMillis()), "data", data);
    }

    /** Sends the frame to the sockets of every user of the house. */
    void push(int houseId, JsonObject frame) {
        JsonObject h = houses.get(houseId);
        String text = gson.toJson(frame);
        sockets.forEach((ws, uid) -> { if (h != null && h.getAsJsonObject("members").has(uid)) ws.send(text); });
    }

    /** The catalogue entry of a product, or null. */
    JsonObject product(String productKey) {
        for (JsonElement e : config.getAsJsonArray("products"))
            if (s(e.getAsJsonObject(), "product_key").equals(productKey)) return e.getAsJsonObject();
        return null;
    }

    private static final String SPEC_POWER = "{\"slug\":\"power_switch\",\"name\":\"Power\",\"name_en\":\"Power\",\"func_id\":1,"
            + "\"func_type\":1,\"data_type\":1,\"transfer_type\":3,\"specs\":{\"0\":\"off\",\"1\":\"on\"}}";
    private static final String SEED = "{\"products\":["
            + "{\"product_key\":\"zdk_plug\",\"product_name\":\"Smart Plug\",\"category_name\":\"Electrical\",\"type_name\":\"Plug\","
            + "\"device_type\":1,\"control_type\":1,\"model\":\"plug-1\",\"protocol\":\"wifi\",\"paring_type\":[\"ap\",\"ble\"],\"icon\":\"\","
            + "\"firmware_version\":\"1.0.0\",\"labels\":{},\"guide\":[{\"step\":1,\"content\":\"Hold the button for 5 s.\",\"image\":\"\"}],"
            + "\"specs\":[" + SPEC_POWER + "]},"
            + "{\"product_key\":\"zdk_light\",\"product_name\":\"Smart Light\",\"category_name\":\"Lighting\",\"type_name\":\"Light\","
            + "\"device_type\":1,\"control_type\":1,\"model\":\"light-1\",\"protocol\":\"wifi\",\"paring_type\":[\"ap\",\"ble\"],\"icon\":\"\","
            + "\"firmware_version\":\"1.0.0\",\"labels\":{},\"guide\":[{\"step\":1,\"content\":\"Switch it on and off 3 times.\",\"image\":\"\"}],"
            + "\"specs\":[" + SPEC_POWER + ",{\"slug\":\"brightness\",\"name\":\"Brightness\",\"name_en\":\"Brightness\",\"func_id\":2,"
            + "\"func_type\":1,\"data_type\":2,\"transfer_type\":3,\"specs\":{\"min\":\"1\",\"max\":\"100\",\"step\":\"1\",\"unit\":\"%\"}}]}],"
            + "\"mobile_app\":{\"force_update\":0,\"version_code\":1,\"version\":\"1.0.0\",\"download_url\":\"\",\"description\":\"\"},"
            + "\"voice_skills\":["
            + "{\"key\":\"alexa\",\"value\":\"alexa\",\"json_value\":{\"file_name\":\"alexa.html\",\"icon\":\"\",\"name\":\"Amazon Alexa\"},"
            + "\"extra\":{\"client_id\":\"standin-alexa\",\"redirect_uri\":\"https://standin.invalid/alexa\",\"skill_id\":\"standin\",\"authorization\":true}},"
            + "{\"key\":\"google\",\"value\":\"google\",\"json_value\":{\"file_name\":\"google.html\",\"icon\":\"\",\"name\":\"Google Assistant\"},"
            + "\"extra\":{\"client_id\":\"standin-google\",\"redirect_uri\":\"https://standin.invalid/google\",\"skill_id\":\"standin\",\"authorization\":true}},"
            + "{\"key\":\"xiaodu\",\"value\":\"xiaodu\",\"json_value\":{\"file_name\":\"xiaodu.html\",\"icon\":\"\",\"name\":\"Xiaodu\"},\"extra\":{}}],"
            + "\"speaker_guides\":{\"xiaodu\":{\"icon\":\"\",\"title\":\"Xiaodu\",\"desc\":\"Tell your speaker the verify code.\",\"app_name\":\"Xiaodu\"}},"
            + "\"panel_version\":\"1.0.0\"}";
}
