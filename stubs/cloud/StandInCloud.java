/*
 * Stand-in for the vendor's cloud, which can't be reached here: one small in-memory server on
 * 127.0.0.1 (OkHttp MockWebServer) answering the REST calls of app.network.api.CloudApi,
 * MessageCenterApi and SceneApi (all three domains point here) in their envelope
 * {"code":200,"msg":"ok","data":...}, plus the push websocket /api/v1/message_push_subscribe?token=.
 * MockWebServer records every request, so tests can server().takeRequest(). Routes live in
 * UserRoutes, HomeRoutes and MoreRoutes; state and routing in CloudBase. Unknown routes get HTTP 404;
 * signing headers are not checked.
 */
package cloud;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockWebServer;

public class StandInCloud extends MoreRoutes {

    public StandInCloud() {
    }

    /** Starts on 127.0.0.1 (port 0 = any free port); returns the base URL, e.g. "http://127.0.0.1:PORT/". */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        return base;
    }

    public void shutdown() throws IOException {
        sockets.keySet().forEach(ws -> ws.close(1001, "shutdown"));
        sockets.clear();
        server.shutdown();
    }

    /** The server, for takeRequest(). */
    public MockWebServer server() {
        return server;
    }

    public String baseUrl() {
        return base;
    }

    /** Sends a text frame to every connected app websocket; returns how many took it. */
    public int pushFrame(String json) {
        int n = 0;
        for (WebSocket ws : sockets.keySet()) if (ws.send(json)) n++;
        return n;
    }

    /** Number of connected app websockets. */
    public int socketCount() {
        return sockets.size();
    }

    /** The last auth code issued for the account (any code type), or null. */
    public String lastAuthCode(String account) {
        return lastCodes.get(account);
    }

    /** Makes every access token invalid (refresh tokens stay good), so the app has to refresh. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Marks a device online or offline and pushes the 310006 / 310007 frame to its house's users. */
    public synchronized void setDeviceOnline(String deviceId, boolean online) {
        JsonObject d = devices.get(deviceId);
        if (d == null) throw new IllegalArgumentException("no device " + deviceId);
        d.addProperty("online", online ? 1 : 0);
        push(i(d, "house_id"), frame(online ? 310006 : 310007, deviceId, s(d, "product_key"), "thing.base.status", null,
                obj("device_id", deviceId, "online_status", online ? 1 : 0)));
    }

    /** A copy of a device's stored status properties (e.g. power_switch), or null if there is no such device. */
    public synchronized Map<String, Object> deviceStatus(String deviceId) {
        JsonObject d = devices.get(deviceId);
        return d == null ? null : gson.fromJson(child(d, "status"), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Adds a message-center log (task_type, task_id, task_name, device_id, message_title, ...) for an account. */
    public synchronized void addTaskLog(String account, JsonObject entry) {
        if (!accounts.containsKey(account)) throw new IllegalArgumentException("no account " + account);
        log(accounts.get(account), entry);
    }

    /** The server's own data, changeable: "products" catalogue, "mobile_app", "voice_skills", "speaker_guides", "panel_version". */
    public JsonObject config() {
        return config;
    }

    /** Runs the stand-in alone: args[0] = port (default 0); prints the base URL and keeps running. */
    public static void main(String[] args) throws Exception {
        System.out.println(new StandInCloud().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}
