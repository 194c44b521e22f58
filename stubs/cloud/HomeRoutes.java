/*
 * Stand-in for the vendor's cloud (see StandInCloud): houses, rooms, devices, device groups and
 * scenes; and for heweather's s6 "weather now" call, answered from the location given. A command
 * that sets properties (power_switch, ...) updates the stored device status and pushes a 300014
 * status frame to the websockets of the house's users.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Serves the house side of the app's cloud API from in-memory maps inherited from the parent
 * class: houses with their members, rooms, devices, device groups and scenes. Each route is
 * registered once in the constructor. Most routes resolve the house through house(), which fails
 * with NOT_FOUND unless the caller is a member. They then look up rooms, devices and groups
 * through in(), which rejects things of another house. Device and group commands are reduced by
 * props() to a property object, and apply() writes it into the device's stored status and pushes a
 * 300014 status frame to the house's users. Deleting a house, room, device or group also clears
 * the records that point at it: rooms, devices, groups, scenes, shares, group member lists or room
 * ids.
 */
abstract class HomeRoutes extends UserRoutes {
    private static final String H = "/api/v2/house/{house_id}";
    private static final List<String> META = List.of("command", "msg_id", "timestamp", "device_id", "product_key", "method", "cmd_type", "user_id");

    HomeRoutes() {
        // houses
        on("POST", "/api/v1/house", true, c -> {
            int id = nextId();
            JsonObject h = obj("house_id", id, "name", c.need("name"), "address", or(c.str("address")),
                    "owner_id", c.uid, "members", obj(c.uid, obj("role", "owner", "type", 1, "share_nickname", s(c.user(), "nickname"))));
            houses.put(id, h);
            JsonElement names = c.body().get("room_list");   // "a,b" (or an array)
            for (String n : names == null ? new String[0] : names.isJsonArray() ? gson.fromJson(names, String[].class) : names.getAsString().split(","))
                if (!n.isBlank()) newRoom(id, n.trim());
            return houseInfo(h, c.uid);
        });
        on("GET", "/api/v1/house", true, c -> list(houses.values().stream().filter(h -> h.getAsJsonObject("members").has(c.uid))
                .map(h -> houseInfo(h, c.uid)).collect(Collectors.toList())));
        on("GET", "/api/v1/house/{id}", true, c -> detail(house(c), c.uid));
        on("GET", "/api/v1/house/{id}/room", true, c -> detail(house(c), c.uid));
        on("PUT", "/api/v1/house/{id}", true, c -> {
            JsonObject h = owned(c);
            for (String k : new String[]{"name", "address", "city", "province"}) if (c.str(k) != null) h.addProperty(k, c.str(k));
            return houseInfo(h, c.uid);
        });
        on("DELETE", "/api/v1/house/{id}", true, c -> {   // the owner deletes it; a member leaves it
            JsonObject h = house(c);
            if (!s(h, "owner_id").equals(c.uid)) h.getAsJsonObject("members").remove(c.uid);
            else if (dropHouse(h)) houses.remove(i(h, "house_id"));
            return null;
        });
        on("GET", "/api/v1/house/{id}/statistic", true, c -> {   // id may be "1,2"
            JsonArray stats = new JsonArray();
            for (String id : c.var("id").split(",")) {
                JsonObject h = house(c, id);
                stats.add(obj("house_id", h.get("house_id"), "house_name", s(h, "name"), "owner_id", s(h, "owner_id"), "device_num",
                        of(devices.values(), h, "sort").size(), "room_num", of(rooms.values(), h, "order_number").size(), "user_num", h.getAsJsonObject("members").size()));
            }
            JsonObject first = houseInfo(house(c, c.var("id").split(",")[0]), c.uid);
            first.add("list", stats);
            return first;
        });
        on("GET", "/api/v1/house/{id}/list", true, c -> {   // ?thing_type=room|device|device_group
            JsonObject h = house(c);
            String type = String.valueOf(c.q("thing_type"));
            if (type.equals("room")) return list(map(of(rooms.values(), h, "order_number"), r -> obj("room_id", r.get("id"), "room_name", s(r, "name"), "sort", r.get("sort"))));
            if (type.equals("device_group")) return list(map(of(groups.values(), h, "sort"), this::group));
            return list(map(of(devices.values(), h, "sort"), this::device));
        });
        on("PUT", "/api/v1/house/{id}/sort", true, c -> {   // {"list":[{"thing_id","sort"}]}
            JsonObject h = house(c);
            String type = String.valueOf(c.q("thing_type"));
            for (JsonElement e : c.body().getAsJsonArray("list")) {
                String id = s(e.getAsJsonObject(), "thing_id");
                (type.equals("room") ? room(h, id) : type.equals("device_group") ? groupIn(h, id) : deviceIn(h, id)).add("sort", e.getAsJsonObject().get("sort"));
            }
            return null;
        });

        // rooms
        on("GET", H + "/room", true, c -> detail(house(c), c.uid));
        on("POST", H + "/room", true, c -> roomJson(newRoom(i(house(c), "house_id"), c.need("name"))));
        on("DELETE", H + "/room/{room_id}", true, c -> {
            JsonObject r = room(house(c), c.var("room_id"));
            rooms.remove(i(r, "id"));
            devices.values().stream().filter(d -> d.get("room_id").equals(r.get("id"))).forEach(d -> d.addProperty("room_id", 0));
            return null;
        });
        on("PUT", H + "/room/{room_id}", true, c -> {
            JsonObject r = room(house(c), c.var("room_id"));
            if (c.str("name") != null) r.addProperty("name", c.str("name"));
            if (c.str("sequence_number", "order_number") != null) r.addProperty("order_number", toInt(c.str("sequence_number", "order_number")));
            return roomJson(r);
        });
        on("PUT", "/api/v1/order/room", true, c -> {   // any list of {"room_id","order_number"}
            for (Map.Entry<String, JsonElement> e : c.body().entrySet()) if (e.getValue().isJsonArray())
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    JsonObject r = rooms.get(i(o.getAsJsonObject(), "room_id"));
                    room(house(c, r == null ? "0" : s(r, "house_id")), s(r, "id")).add("order_number", o.getAsJsonObject().get("order_number"));
                }
            return null;
        });

        // devices
        on("POST", H + "/device/{device_id}/bind", true, c -> {   // body: WCloudCreateDevice
            JsonObject h = house(c), old = devices.get(c.var("device_id"));
            if (old != null && !s(old, "owner_id").equals(s(h, "owner_id"))) throw new Fail(BOUND, "device is bound by another user");
            String pk = c.str("product_key") != null ? c.str("product_key") : s(old, "product_key"), room = c.str("room_id");
            JsonObject p = product(pk);
            JsonObject d = obj("device_id", c.var("device_id"), "house_id", h.get("house_id"), "room_id", room == null || toInt(room) == 0 ? 0 : i(room(h, room), "id"),
                    "name", c.str("device_name") != null ? c.str("device_name") : p != null ? s(p, "product_name") : c.var("device_id"),
                    "product_key", pk, "owner_id", s(h, "owner_id"), "mesh_json", or(c.str("mesh_json")),
                    "create_time", now(), "sort", nextId(), "online", 1, "version", p == null ? "1.0.0" : s(p, "firmware_version"),
                    "status", old == null ? new JsonObject() : old.get("status"));
            devices.put(c.var("device_id"), d);
            return device(d);
        });
        on("DELETE", H + "/device/{device_id}", true, c -> {
            if (sharedTo("device", c.var("device_id"), c.uid)) return unshare("device", c.var("device_id"), c.uid);
            JsonObject d = deviceIn(house(c), c.var("device_id"));
            devices.remove(s(d, "device_id"));
            groups.values().forEach(g -> g.getAsJsonArray("devices").remove(new JsonPrimitive(s(d, "device_id"))));
            shares.removeIf(sh -> s(sh, "share_type").equals("device") && s(sh, "thing_id").equals(s(d, "device_id")));
            return null;
        });
        on("GET", H + "/device/{device_id}/info", true, c -> device(deviceIn(house(c), c.var("device_id"))));
        on("PUT", H + "/device/{device_id}/info", true, c -> {
            JsonObject h = house(c), d = deviceIn(h, c.var("device_id"));
            if (c.str("device_name", "alias") != null) d.addProperty("name", c.str("device_name", "alias"));
            if (c.str("mesh_json") != null) d.addProperty("mesh_json", c.str("mesh_json"));
            if (c.str("room_id") != null) d.addProperty("room_id", i(room(h, c.str("room_id")), "id"));
            return device(d);
        });
        on("PUT", H + "/device/{device_id}/room", true, c -> {
            JsonObject h = house(c), d = deviceIn(h, c.var("device_id"));
            String room = c.need("room_id");
            d.addProperty("room_id", toInt(room) == 0 ? 0 : i(room(h, room), "id"));
            return null;
        });
        on("GET", H + "/device/{device_id}/status", true, c -> {
            JsonObject h = house(c), d = devices.get(c.var("device_id"));
            boolean bound = d != null && d.get("house_id").equals(h.get("house_id"));
            return obj("bind_status", bound ? 1 : 0, "online_status", bound ? i(d, "online") : 0);
        });
        // {cmd_type, device_id, product_key, payload:{command, msg_id, data:{power_switch:1}}} (or {dev_id, commands:[{code,val}]})
        on("POST", "/api/v1/device/commands", true, c -> {
            JsonObject payload = c.body().has("payload") ? c.body().getAsJsonObject("payload") : c.body();
            String id = c.str("device_id", "dev_id") != null ? c.str("device_id", "dev_id") : s(payload, "device_id");
            apply(visible(c, id), props(c.body().has("commands") ? c.body() : payload), s(payload, "msg_id"));
            return null;
        });
        on("POST", "/message_center/api/v1/app/shadow/devices", true, c -> {   // {"list":[{"device_id","product_key"}]}
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : c.body().getAsJsonArray("list")) {
                JsonObject d = devices.get(s(e.getAsJsonObject(), "device_id"));
                if (d != null && (member(d, c.uid) || sharedTo("device", s(d, "device_id"), c.uid))) out.add(shadow(d));
            }
            return list(out);
        });

        // device groups
        on("POST", H + "/device_group", true, c -> {
            JsonObject h = house(c);
            int id = nextId();
            JsonObject g = obj("group_id", id, "house_id", h.get("house_id"), "group_name", c.need("group_name", "name"), "mesh_mac",
                    or(c.str("mesh_mac")), "extend", c.body().get("extend"), "create_time", now(), "sort", id,
                    "power_switch", 0, "devices", memberIds(h, c.body().get("devices")), "product_key", c.str("rn_product_key", "product_key"));
            if (s(g, "product_key").isEmpty() && g.getAsJsonArray("devices").size() > 0)
                g.addProperty("product_key", s(devices.get(g.getAsJsonArray("devices").get(0).getAsString()), "product_key"));
            groups.put(id, g);
            return group(g);
        });
        on("GET", H + "/device/{device_id}/group", true, c -> {   // the groups a device is in
            JsonObject h = house(c);
            JsonPrimitive id = new JsonPrimitive(s(deviceIn(h, c.var("device_id")), "device_id"));
            return list(map(of(groups.values(), h, "sort").stream().filter(g -> g.getAsJsonArray("devices").contains(id)).collect(Collectors.toList()), this::group));
        });
        on("PUT", H + "/device_group/{group_id}", true, c -> {
            JsonObject g = groupIn(house(c), c.var("group_id"));
            if (c.str("group_name", "name") != null) g.addProperty("group_name", c.str("group_name", "name"));
            return group(g);
        });
        on("DELETE", H + "/device_group/{group_id}", true, c -> sharedTo("group", c.var("group_id"), c.uid) ? unshare("group", c.var("group_id"), c.uid)
                : groups.remove(i(groupIn(house(c), c.var("group_id")), "group_id")));
        on("GET", H + "/device_group/{group_id}/device", true, c -> group(groupIn(house(c), c.var("group_id"))));
        on("PUT", H + "/device_group/{group_id}/device", true, c -> {   // sets the member list: {"devices":[{"device_id"}]}
            JsonObject h = house(c), g = groupIn(h, c.var("group_id"));
            g.add("devices", memberIds(h, c.body().get("devices")));
            return group(g);
        });
        on("DELETE", H + "/device_group/{group_id}/device/{device_id}", true, c -> {
            if (!groupIn(house(c), c.var("group_id")).getAsJsonArray("devices").remove(new JsonPrimitive(c.var("device_id"))))
                throw new Fail(NOT_FOUND, "device not in group");
            return null;
        });
        on("POST", H + "/device_group/{group_id}/commands", true, c -> {   // applies to every member, then a frame for the group id
            JsonObject h = house(c), g = groupIn(h, c.var("group_id"));
            JsonObject payload = c.body().has("payload") ? c.body().getAsJsonObject("payload") : c.body();
            JsonObject p = props(c.body().has("commands") ? c.body() : payload);
            for (JsonElement id : g.getAsJsonArray("devices")) if (devices.containsKey(id.getAsString())) apply(devices.get(id.getAsString()), p, s(payload, "msg_id"));
            if (p.has("power_switch")) g.add("power_switch", p.get("power_switch"));
            push(i(h, "house_id"), frame(300014, s(g, "group_id"), s(g, "product_key"), "thing.property.status", s(payload, "msg_id"), p));
            return null;
        });

        // scenes (zdk_scene)
        on("GET", H + "/scene", true, c -> {
            JsonObject h = house(c);
            return obj("scene_list", map(scenes.values().stream().filter(sc -> s(sc, "house_id").equals(s(h, "house_id"))).collect(Collectors.toList()), sc -> {
                JsonObject o = sc.deepCopy();
                o.remove("condition_list");
                o.remove("action_list");
                return o;
            }));
        });
        on("POST", H + "/scene", true, c -> {   // body: WCloudSceneCreateInfo
            JsonObject sc = c.body().deepCopy();
            String id = String.valueOf(nextId());
            for (Object[] kv : new Object[][]{{"task_id", id}, {"house_id", s(house(c), "house_id")}, {"user_id", c.uid},
                    {"create_time", now()}, {"order", scenes.size() + 1}}) sc.add((String) kv[0], gson.toJsonTree(kv[1]));
            if (!sc.has("enable")) sc.addProperty("enable", 1);
            scenes.put(id, counted(sc));
            return sc;
        });
        on("GET", H + "/scene/{task_id}", true, this::scene);
        on("PUT", H + "/scene/{task_id}", true, c -> {
            JsonObject old = scene(c), sc = c.body().deepCopy();
            for (String k : new String[]{"task_id", "house_id", "user_id", "create_time", "order"}) sc.add(k, old.get(k));
            if (!sc.has("enable")) sc.add("enable", old.get("enable"));
            scenes.put(s(old, "task_id"), counted(sc));
            return null;
        });
        on("DELETE", H + "/scene/{task_id}", true, c -> scenes.remove(s(scene(c), "task_id")));
        on("PUT", H + "/scene/{task_id}/enable", true, c -> {
            scene(c).addProperty("enable", toInt(c.need("enable")));
            return null;
        });
        on("POST", H + "/scene/{task_id}/start", true, c -> {   // runs the device actions (device_id, property_name, property_value)
            JsonObject sc = scene(c);
            for (JsonElement e : sc.has("action_list") ? sc.getAsJsonArray("action_list") : new JsonArray()) {
                JsonObject a = e.getAsJsonObject(), d = devices.get(s(a, "device_id"));
                if (d == null || s(a, "property_name").isEmpty() || !s(d, "house_id").equals(s(sc, "house_id"))) continue;
                String v = s(a, "property_value");
                apply(d, obj(s(a, "property_name"), v.matches("-?\\d+") ? (Object) Long.parseLong(v) : v.matches("-?\\d*\\.\\d+") ? (Object) Double.parseDouble(v) : v), null);
            }
            log(c.uid, obj("task_type", "message", "task_id", s(sc, "task_id"), "task_name", s(sc, "scene_name"), "message_title", s(sc, "scene_name"),
                    "message_content", "scene executed"));
            return null;
        });

        // weather (heweather s6, not enveloped): ?location=lng,lat&key=...; the temperature follows the latitude
        on("GET", "/s6/weather/now", false, c -> {
            String[] at = c.q("location").split(",");
            // The real weather service reports observed conditions for the location. Here the
            // temperature is only 30 minus half the absolute latitude, rounded, so "116.4,40"
            // gives 30 - 20 = 10. The key query parameter is never read, although the real service
            // checks it.
            long tmp = Math.round(30 - Math.abs(Double.parseDouble(at[1])) / 2);
            // Apart from the location echo and the computed temperature, every field is fixed
            // whatever the location: the condition, humidity, wind, time zone and update times.
            // The real service fills these from its data.
            JsonObject w = obj("basic", obj("cid", c.q("location"), "location", c.q("location"), "lon", at[0], "lat", at[1], "tz", "+8.00"),
                    "update", obj("loc", "2024-01-01 12:00", "utc", "2024-01-01 04:00"), "status", "ok",
                    "now", obj("tmp", String.valueOf(tmp), "fl", String.valueOf(tmp), "cond_code", "100", "cond_txt", "Sunny", "hum", "40", "wind_dir", "N", "wind_sc", "1"));
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(obj("HeWeather6", List.of(w))));
        });
    }

    abstract void log(String uid, JsonObject entry);

    // access

    /** The caller's house named by the path ({house_id} or {id}). */
    JsonObject house(Call c) { return house(c, c.var(c.vars.containsKey("house_id") ? "house_id" : "id")); }

    /** A house the caller owns or has joined. */
    JsonObject house(Call c, String id) {
        JsonObject h = id == null || id.isEmpty() ? null : houses.get(toInt(id));
        if (h == null || !h.getAsJsonObject("members").has(c.uid)) throw new Fail(NOT_FOUND, "house not found");
        return h;
    }

    private JsonObject owned(Call c) {
        JsonObject h = house(c);
        if (!s(h, "owner_id").equals(c.uid)) throw new Fail(NO_RIGHT, "only the owner may do this");
        return h;
    }

    private <T extends JsonObject> T in(JsonObject h, T o, String what) {
        if (o == null || !o.get("house_id").equals(h.get("house_id"))) throw new Fail(NOT_FOUND, what + " not found");
        return o;
    }

    private JsonObject room(JsonObject h, String id) { return in(h, rooms.get(toInt(id)), "room"); }

    JsonObject deviceIn(JsonObject h, String id) { return in(h, devices.get(id), "device"); }

    private JsonObject groupIn(JsonObject h, String id) { return in(h, groups.get(toInt(id)), "group"); }

    private JsonObject scene(Call c) {
        JsonObject h = house(c), sc = scenes.get(c.var("task_id"));
        if (sc == null || !s(sc, "house_id").equals(s(h, "house_id"))) throw new Fail(NO_SCENE, "scene not found");
        return sc;
    }

    /** True if the user is a member of the house the thing belongs to. */
    boolean member(JsonObject thing, String uid) {
        JsonObject h = houses.get(i(thing, "house_id"));
        return h != null && h.getAsJsonObject("members").has(uid);
    }

    /** True if the thing was shared to the user and accepted. */
    boolean sharedTo(String type, String id, String uid) {
        return shares.stream().anyMatch(sh -> s(sh, "share_type").equals(type) && s(sh, "thing_id").equals(id) && s(sh, "to_uid").equals(uid) && s(sh, "status").equals("1"));
    }

    /** Unbinding a thing shared to the user drops only that share. */
    private JsonObject unshare(String type, String id, String uid) {
        shares.removeIf(sh -> s(sh, "share_type").equals(type) && s(sh, "thing_id").equals(id) && s(sh, "to_uid").equals(uid));
        return new JsonObject();
    }

    /** A device in one of the caller's houses, or shared to the caller. */
    JsonObject visible(Call c, String id) {
        JsonObject d = id == null ? null : devices.get(id);
        if (d == null || !member(d, c.uid) && !sharedTo("device", id, c.uid)) throw new Fail(NOT_FOUND, "device not found");
        return d;
    }

    /** Removes what belongs to the house (not the house entry itself). */
    @Override
    boolean dropHouse(JsonObject h) {
        JsonElement id = h.get("house_id");
        for (Collection<JsonObject> c : List.of(rooms.values(), devices.values(), groups.values())) c.removeIf(o -> o.get("house_id").equals(id));
        scenes.values().removeIf(sc -> s(sc, "house_id").equals(id.getAsString()));
        shares.removeIf(sh -> s(sh, "house_id").equals(id.getAsString()));
        return true;
    }

    /** The house's things, ordered by a numeric key. */
    List<JsonObject> of(Collection<JsonObject> all, JsonObject h, String orderKey) {
        return all.stream().filter(o -> o.get("house_id").equals(h.get("house_id")))
                .sorted(Comparator.comparingLong(o -> o.get(orderKey).getAsLong())).collect(Collectors.toList());
    }

    static List<JsonObject> map(List<JsonObject> in, Function<JsonObject, JsonObject> f) {
        return in.stream().map(f).collect(Collectors.toList());
    }

    private JsonObject newRoom(int houseId, String name) {
        int id = nextId();
        JsonObject r = obj("id", id, "house_id", houseId, "name", name, "order_number",
                rooms.values().stream().filter(o -> i(o, "house_id") == houseId).count() + 1, "sort", id);
        rooms.put(id, r);
        return r;
    }

    /** Ids of [{"device_id"}] that are devices of the house. */
    private JsonArray memberIds(JsonObject h, JsonElement list) {
        JsonArray ids = new JsonArray();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
            String id = e.isJsonObject() ? s(e.getAsJsonObject(), "device_id") : e.getAsString();
            if (!ids.contains(new JsonPrimitive(id))) ids.add(s(deviceIn(h, id), "device_id"));
        }
        return ids;
    }

    // commands

    /** payload.data, a "commands" list of {code, val}, or the payload's own keys. */
    private static JsonObject props(JsonObject payload) {
        if (payload.has("data") && payload.get("data").isJsonObject()) return payload.getAsJsonObject("data").deepCopy();
        JsonObject p = new JsonObject();
        if (payload.has("commands")) payload.getAsJsonArray("commands").forEach(e -> p.add(s(e.getAsJsonObject(), "code"), e.getAsJsonObject().get("val")));
        else payload.entrySet().stream().filter(e -> !META.contains(e.getKey())).forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }

    /** Stores the properties on the device and pushes a 300014 status frame (with the command's msg_id). */
    void apply(JsonObject d, JsonObject props, String msgId) {
        if (props.size() == 0) return;
        props.entrySet().forEach(e -> child(d, "status").add(e.getKey(), e.getValue()));
        push(i(d, "house_id"), frame(300014, s(d, "device_id"), s(d, "product_key"), "thing.property.status", msgId, props));
    }

    // JSON shapes

    JsonObject houseInfo(JsonObject h, String uid) {
        return obj("house_id", h.get("house_id"), "id", h.get("house_id"), "name", s(h, "name"), "address", s(h, "address"), "label", "",
                "owner_id", s(h, "owner_id"), "user_id", uid, "role", s(h.getAsJsonObject("members").getAsJsonObject(uid), "role"),
                "room_num", of(rooms.values(), h, "order_number").size(), "net_keys", new JsonArray());
    }

    /** A house with its rooms (and their devices), devices, groups and members. */
    private JsonObject detail(JsonObject h, String uid) {
        JsonObject o = houseInfo(h, uid);
        JsonArray members = new JsonArray();
        h.getAsJsonObject("members").entrySet().forEach(e -> {
            JsonObject u = users.get(e.getKey()), m = e.getValue().getAsJsonObject();
            if (u != null) members.add(obj("id", toInt(e.getKey()), "uid", e.getKey(), "username", s(u, "username"), "mobile", s(u, "mobile"),
                    "nickname", s(u, "nickname"), "icon", s(u, "icon"), "share_nickname", s(m, "share_nickname"), "type", m.get("type"), "role", s(m, "role")));
        });
        o.add("room_list", gson.toJsonTree(map(of(rooms.values(), h, "order_number"), this::roomJson)));
        o.add("device_list", gson.toJsonTree(map(of(devices.values(), h, "sort"), this::device)));
        o.add("device_group_list", gson.toJsonTree(map(of(groups.values(), h, "sort"), this::group)));
        o.add("house_member", members);
        o.addProperty("device_num", o.getAsJsonArray("device_list").size());
        o.addProperty("user_num", members.size());
        return o;
    }

    private JsonObject roomJson(JsonObject r) {
        return obj("id", r.get("id"), "room_id", r.get("id"), "house_id", r.get("house_id"), "name", s(r, "name"), "room_name", s(r, "name"),
                "order_number", r.get("order_number"), "sort", r.get("sort"), "owner_id", s(houses.get(i(r, "house_id")), "owner_id"),
                "list", gson.toJsonTree(devices.values().stream().filter(d -> d.get("room_id").equals(r.get("id"))).map(this::device).collect(Collectors.toList())));
    }

    /** WCloudDevice, WCloudHomeDevice and WCloudDeviceBasicInfo in one (label "master": a device of the house itself). */
    JsonObject device(JsonObject d) {
        JsonObject p = product(s(d, "product_key"));
        return obj("device_id", s(d, "device_id"), "name", s(d, "name"), "device_name", s(d, "name"), "product_key", s(d, "product_key"),
                "product_name", s(p, "product_name"), "model", s(p, "model"), "category", s(p, "category_name"), "icon", s(p, "icon"),
                "product_icon", s(p, "icon"), "device_type", p == null ? "1" : s(p, "device_type"), "platform", s(p, "protocol"),
                "owner_id", s(d, "owner_id"), "owner", s(users.get(s(d, "owner_id")), "username"), "online", d.get("online"), "label", "master",
                "houseId", d.get("house_id"), "room_id", d.get("room_id"), "room_name", s(rooms.get(i(d, "room_id")), "name"),
                "mesh_json", s(d, "mesh_json"), "create_time", d.get("create_time"), "sort", d.get("sort"), "version", s(d, "version"),
                "ui_version", s(config, "panel_version"), "is_support_group", 1);
    }

    /** WCloudGroupInfo. */
    JsonObject group(JsonObject g) {
        JsonArray members = new JsonArray();
        for (JsonElement id : g.getAsJsonArray("devices")) {
            JsonObject d = devices.get(id.getAsString());
            if (d != null) members.add(obj("device_id", s(d, "device_id"), "device_name", s(d, "name"), "product_key", s(d, "product_key"),
                    "room_name", s(rooms.get(i(d, "room_id")), "name")));
        }
        JsonObject o = g.deepCopy();
        o.add("device_list", o.remove("devices"));
        o.add("devices", members);
        o.addProperty("product_icon", s(product(s(g, "product_key")), "icon"));
        return o;
    }

    /** WCloudDeviceProperty. */
    private JsonObject shadow(JsonObject d) {
        JsonObject points = new JsonObject(), status = child(d, "status");
        status.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber())
                .forEach(e -> points.add(e.getKey(), obj("code", e.getKey(), "time", now(), "value", e.getValue().getAsInt())));
        return obj("device_id", s(d, "device_id"), "product_key", s(d, "product_key"), "dp_status", status, "data_points", points,
                "online_status", d.get("online"), "base_info", obj("firmware_version", s(d, "version"), "online_status", s(d, "online"), "is_active", "1"));
    }

    private static JsonObject counted(JsonObject sc) {
        int n = sc.has("action_list") ? sc.getAsJsonArray("action_list").size() : 0;
        sc.addProperty("has_action", n > 0 ? 1 : 0);
        sc.addProperty("update_time", now());
        return sc;
    }
}
