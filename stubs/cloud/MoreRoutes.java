/*
 * Stand-in for the vendor's cloud (see StandInCloud): shares, share codes and thing shares, the
 * message center (task logs, push switches, timers, thing configs, firmware), the product
 * catalogue, RN panels (zips built in memory, served under /static/), app version and voice config.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves sharing, the message center, the product catalogue, panels and app configuration on top
 * of the house routes, using the same in-memory stores. Every share path funnels through share(),
 * which reuses any share of the same thing to the same user or adds one with status 0. accept()
 * sets status 1 and, for a house share, adds the user to the house's members. drop() and edit()
 * check that the caller is the sharer or the house owner, or, for drop only, the receiver. Logs,
 * reports, timers and configs live in named bags keyed by user or device, and push switches are
 * kept per user and per type. Product data comes from the loaded config, and firmware and panel
 * files are built in memory and stored in files for download under static/.
 */
abstract class MoreRoutes extends HomeRoutes {
    private static final String MC = "/message_center/api/v1/app";

    MoreRoutes() {
        // shares
        // To a user by account: device/group/room shares hold at once, a house share waits for accept.
        on("POST", "/api/v1/share", true, c -> {
            String[] thing = null;
            for (String type : new String[]{"device", "group", "room", "house"}) if (thing == null && c.str(type + "_id") != null) thing = thing(c, type, c.str(type + "_id"));
            if (thing == null) throw new Fail(BAD, "device_id, group_id, room_id or house_id is required");
            return stay(share(c.uid, thing, target(c, c.need("username")), c.str("role"), c.str("share_nickname"), !thing[0].equals("house")));
        });
        // WCloudUserShareAndAcceptPlus: what I shared (with its users) and what was shared to me.
        on("GET", "/api/v1/share/device", true, c -> {
            Map<String, JsonObject> mine = new LinkedHashMap<>();
            JsonArray accepted = new JsonArray();
            for (JsonObject sh : shares) {
                if (!List.of("device", "group").contains(s(sh, "share_type")) || !s(sh, "status").equals("1")) continue;
                JsonObject to = users.get(s(sh, "to_uid"));
                if (s(sh, "from_uid").equals(c.uid)) mine.computeIfAbsent(s(sh, "share_type") + s(sh, "thing_id"), k -> shareItem(sh))
                        .getAsJsonArray("shared_user_list").add(obj("uid", s(to, "uid"), "username", s(to, "username"), "icon", s(to, "icon")));
                else if (s(sh, "to_uid").equals(c.uid)) accepted.add(shareItem(sh));
            }
            return obj("share_list", gson.toJsonTree(mine.values()), "accept_list", accepted);
        });
        on("POST", "/api/v2/house/{house_id}/share_code", true, c -> {   // {device_id} | {group_id} | house; timeout s (0 = no expiry)
            JsonObject h = house(c);
            String type = c.str("device_id") != null ? "device" : c.str("group_id") != null ? "group" : "house";
            String[] thing = thing(c, type, type.equals("device") ? c.str("device_id") : type.equals("group") ? c.str("group_id") : s(h, "house_id"));
            String code = (type.equals("house") ? "house##" : "") + token().substring(0, 10).toUpperCase();
            long timeout = c.str("timeout") == null ? 600 : toInt(c.str("timeout")), expire = timeout <= 0 ? 0 : now() + timeout;
            shareCodes.put(code, obj("share_type", type, "thing_id", thing[1], "house_id", thing[2], "from_uid", c.uid, "role", or(c.str("role")), "expire", expire));
            return obj("share_code", code, "code", code, "type", type, "timeout", timeout, "expire_time", expire);
        });
        // Using a code: a device/group share holds at once; a house code leaves a thing share to accept.
        on("GET", "/api/v1/share/code/{code}", true, c -> {
            JsonObject sc = shareCodes.get(c.var("code"));
            if (sc == null || i(sc, "expire") != 0 && i(sc, "expire") < now()) throw new Fail(NOT_FOUND, "share code invalid or expired");
            if (s(sc, "from_uid").equals(c.uid)) throw new Fail(BAD, "this is your own share");
            String[] thing = {s(sc, "share_type"), s(sc, "thing_id"), s(sc, "house_id")};
            return stay(share(s(sc, "from_uid"), thing, c.uid, s(sc, "role"), null, !thing[0].equals("house")));
        });
        on("POST", "/api/v1/thing_share", true, c -> {   // ?share_type=house, body WCloudThingShare {account, role, thing_id, share_nickname}
            String[] thing = thing(c, or(c.q("share_type")).isEmpty() ? "house" : c.q("share_type"), c.need("thing_id"));
            return stay(share(c.uid, thing, target(c, c.need("account")), c.str("role"), c.str("share_nickname"), false));
        });
        on("GET", "/api/v1/thing_share", true, c -> shares.stream().filter(sh -> s(sh, "to_uid").equals(c.uid) && s(sh, "status").equals("0")
                && is(sh, "share_type", c.q("share_type"))).map(this::stay).collect(Collectors.toList()));
        on("GET", "/api/v1/thing_share/users", true, c -> {
            String[] thing = thing(c, or(c.q("share_type")).isEmpty() ? "house" : c.q("share_type"), c.q("thing_id"));
            return shares.stream().filter(sh -> s(sh, "share_type").equals(thing[0]) && s(sh, "thing_id").equals(thing[1])).map(this::stay).collect(Collectors.toList());
        });
        on("GET", "/api/v1/thing_share/accept", true, c -> {
            for (JsonObject sh : shares)
                if (s(sh, "to_uid").equals(c.uid) && s(sh, "thing_id").equals(c.q("thing_id")) && is(sh, "share_type", c.q("share_type"))) return stay(accept(sh));
            throw new Fail(NOT_FOUND, "share not found");
        });
        on("DELETE", "/api/v1/thing_share/{id}", true, c -> drop(c, byId(c)));
        on("PUT", "/api/v1/thing_share/{id}", true, c -> edit(c, byId(c)));   // body WCloudThingShare {role, share_nickname}
        // By account: {username, device_id | group_id | room_id | house_id}; /user removes the share, the others set its nickname or role.
        on("PUT", "/api/v1/share/user", true, c -> drop(c, byUser(c)));
        on("PUT", "/api/v1/share/nickname", true, c -> edit(c, byUser(c)));
        on("PUT", "/api/v1/share/role", true, c -> edit(c, byUser(c)));

        // message center
        on("GET", MC + "/msg_task/task/log/list", true, c -> {   // newest first; page counts from 1 (0 = first page too)
            long from = time(c.q("start_time"), 0), to = time(c.q("end_time"), Long.MAX_VALUE);
            Map<String, JsonObject> devs = new LinkedHashMap<>(), tasks = new LinkedHashMap<>();
            JsonArray all = bag("logs:" + c.uid), hits = new JsonArray(), page = new JsonArray();
            for (int n = all.size() - 1; n >= 0; n--) {
                JsonObject l = all.get(n).getAsJsonObject();
                if (!s(l, "device_id").isEmpty()) devs.put(s(l, "device_id"), obj("device_id", s(l, "device_id"), "device_name", s(l, "device_name")));
                if (!s(l, "task_id").isEmpty()) tasks.put(s(l, "task_id"), obj("task_id", s(l, "task_id"), "task_name", s(l, "task_name")));
                long t = l.get("create_time").getAsLong();
                if (t >= from && t <= to && is(l, "device_id", c.q("device_id")) && is(l, "task_id", c.q("task_id")) && is(l, "task_type", c.q("task_type"))) hits.add(l);
            }
            int size = c.q("number") == null ? 20 : Math.max(1, toInt(c.q("number"))), first = (Math.max(1, c.q("page") == null ? 1 : toInt(c.q("page"))) - 1) * size;
            for (int n = first; n < Math.min(hits.size(), first + size); n++) page.add(hits.get(n));
            return obj("total", hits.size(), "log_list", page, "log_type_list", obj("device_type_list", devs.values(), "task_type_list", tasks.values()));
        });
        on("GET", MC + "/msg_task/push/control/list", true, c -> switches(c.uid));
        on("GET", MC + "/msg_task/push/control", true, c -> switches(c.uid));
        on("POST", MC + "/msg_task/push/control/list", true, c -> {   // {"list":[{type, enable, ...}]}
            c.body().getAsJsonArray("list").forEach(e -> putSwitch(c.uid, e.getAsJsonObject()));
            return switches(c.uid);
        });
        on("POST", MC + "/msg_task/push/control", true, c -> putSwitch(c.uid, c.body()));
        on("POST", MC + "/thing_report", true, c -> {   // a device's status report, kept in order
            bag("reports:" + c.uid).add(c.body());
            return null;
        });
        // Timers: "del"/"remove" in method or data.method removes by timer_id (or id); a known id replaces; else adds.
        on("POST", MC + "/thing_time", true, c -> {
            JsonObject t = c.body().deepCopy(), data = t.has("data") && t.get("data").isJsonObject() ? t.getAsJsonObject("data") : new JsonObject();
            JsonArray timers = bag("timer:" + s(visible(c, c.need("device_id")), "device_id"));
            String id = Stream.of(s(t, "timer_id"), s(t, "id"), s(data, "timer_id"), s(data, "id")).filter(v -> !v.isEmpty()).findFirst().orElse("");
            String method = (s(t, "method") + " " + s(data, "method")).toLowerCase();
            for (int n = timers.size() - 1; n >= 0; n--) if (!id.isEmpty() && s(timers.get(n).getAsJsonObject(), "timer_id").equals(id)) timers.remove(n);
            if (method.contains("del") || method.contains("remove")) return obj("timer_id", id);
            t.addProperty("timer_id", id.isEmpty() ? String.valueOf(nextId()) : id);
            timers.add(t);
            return t;
        });
        on("GET", MC + "/thing_time/{device_id}", true, c -> obj("list", bag("timer:" + s(visible(c, c.var("device_id")), "device_id"))));
        on("POST", MC + "/thing_base_config", true, c -> {   // WCloudThingConfig
            JsonObject cfg = c.body().deepCopy();
            visible(c, c.need("device_id"));
            cfg.addProperty("id", nextId());
            cfg.addProperty("uid", c.uid);
            bag("configs").add(cfg);
            return cfg;
        });
        on("GET", MC + "/thing_base_config", true, c -> configs(c, null));
        on("DELETE", MC + "/thing_base_config/{id}", true, c -> {
            bag("configs").remove(configs(c, c.var("id")).get(0));
            return null;
        });

        // products, panels, app
        on("GET", "/api/v1/product", false, c -> {   // categories -> secondCategories -> productTemplates
            Map<String, JsonObject> cats = new LinkedHashMap<>(), seconds = new LinkedHashMap<>();
            for (JsonElement e : config.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject(), t = p.deepCopy();
                List.of("specs", "guide", "labels", "firmware_version").forEach(t::remove);
                JsonObject cat = cats.computeIfAbsent(s(p, "category_name"), n -> obj("name", n, "label", n, "secondCategories", new JsonArray()));
                seconds.computeIfAbsent(s(p, "category_name") + "/" + s(p, "type_name"), k -> {
                    JsonObject second = obj("name", s(p, "type_name"), "label", s(p, "type_name"), "productTemplates", new JsonArray());
                    cat.getAsJsonArray("secondCategories").add(second);
                    return second;
                }).getAsJsonArray("productTemplates").add(t);
            }
            return list(cats.values());
        });
        on("GET", "/api/v1/product/{pk}/guide", false, c -> {
            JsonObject p = known(c.var("pk"));
            return list(List.of(obj("product_guide_list", p.get("guide"), "name", s(p, "product_name"), "product_key", s(p, "product_key"),
                    "paring_type", p.getAsJsonArray("paring_type").get(0))));
        });
        on("GET", "/api/v1/product/{pk}/label", false, c -> known(c.var("pk")).getAsJsonObject("labels").entrySet().stream()
                .filter(e -> e.getKey().startsWith(or(c.q("label_key"))))
                .map(e -> obj("id", Math.abs(e.getKey().hashCode()), "label_key", e.getKey(), "label_value", e.getValue(), "product_key", c.var("pk")))
                .collect(Collectors.toList()));
        on("GET", "/api/v1/product/{pk}/latest_firmware", false, c -> firmware(s(known(c.var("pk")), "product_key"), null));
        on("GET", "/api/v1/house/{id}/device/latest_firmware", true, c -> map(of(devices.values(), house(c), "sort"), d -> firmware(s(d, "product_key"), d)));
        on("GET", "/api/v1/product/{pk}/scene_config", false, c -> {   // every spec is both an action and a trigger
            JsonArray features = new JsonArray();
            for (JsonElement e : known(c.var("pk")).getAsJsonArray("specs")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("desp", s(f, "name"));
                if (i(f, "data_type") != 2) f.add("scene_describe", f.get("specs"));   // value -> label of an enum feature
                f.add("transfer_type", obj("mode", f.get("transfer_type"), "title", s(f, "name")));
                f.add("expand", obj("payload", obj(s(f, "slug"), 1)));
                features.add(f);
            }
            return obj("implement", features, "trigger", features);
        });
        on("GET", "/api/v1/rn", false, c -> {   // ?product_key: WCloudDevicePanelInfo with a zip this server serves
            String pk = or(c.q("product_key")), v = s(config, "panel_version"), file = "rn-" + pk + "-" + v + ".zip";
            files.put(file, panelZip(pk, v));
            return obj("file_url", base + "static/" + file, "version", v, "mobile_os", c.q("mobile_os") == null ? "1" : c.q("mobile_os"), "productKey", pk);
        });
        on("GET", "/api/v1/product/{pk}/products", false, c -> {   // the product keys a group of pk may hold: its category's
            String cat = s(known(c.var("pk")), "category_name");
            return list(config.getAsJsonArray("products").asList().stream().filter(e -> s(e.getAsJsonObject(), "category_name").equals(cat))
                    .map(e -> e.getAsJsonObject().get("product_key")).collect(Collectors.toList()));
        });
        on("GET", MC + "/product/{pk}/device/{device_id}/latest_firmware", true, c -> firmware(s(known(c.var("pk")), "product_key"), visible(c, c.var("device_id"))));
        // A panel-experience code is a catalogue product key: its panel, or a virtual device of it in the caller's first own house.
        on("POST", "/api/v1/product/panel_experience/share_code", true, c -> {
            String pk = s(known(c.need("share_code")), "product_key"), v = s(config, "panel_version"), file = "rn-" + pk + "-" + v + ".zip";
            files.put(file, panelZip(pk, v));
            return obj("product_key", pk, "android_file_url", base + "static/" + file, "ios_file_url", "", "version", v);
        });
        on("POST", "/api/v1/device/add_virtual_device/share_code", true, c -> {
            JsonObject p = known(c.need("share_code")), h = houses.values().stream().filter(o -> s(o, "owner_id").equals(c.uid)).findFirst()
                    .orElseThrow(() -> new Fail(NOT_FOUND, "house not found"));
            String id = "vdev" + nextId();
            devices.put(id, obj("device_id", id, "house_id", h.get("house_id"), "room_id", 0, "name", s(p, "product_name"), "product_key", s(p, "product_key"),
                    "owner_id", c.uid, "mesh_json", "", "create_time", now(), "sort", nextId(), "online", 1, "version", s(p, "firmware_version"), "status", new JsonObject()));
            return device(devices.get(id));
        });
        on("GET", "/api/v1/mobile_app", false, c -> config.get("mobile_app"));
        on("GET", "/api/v1/config_map", false, c -> {   // ?group=<app id>_smartSpeaker
            JsonArray out = config.getAsJsonArray("voice_skills").deepCopy();
            out.forEach(e -> e.getAsJsonObject().addProperty("group", c.q("group")));
            return obj("list", out);
        });
    }

    // shares

    /** {type, id, house id} of a thing in one of the caller's houses. */
    private String[] thing(Call c, String type, String id) {
        if (id == null) throw new Fail(BAD, "thing_id is required");
        JsonObject t = switch (type) {
            case "device" -> devices.get(id);
            case "group" -> groups.get(toInt(id));
            case "room" -> rooms.get(toInt(id));
            case "house" -> houses.get(toInt(id));
            default -> null;
        };
        if (t == null) throw new Fail(NOT_FOUND, type + " not found");
        return new String[]{type, id, s(house(c, s(t, "house_id")), "house_id")};
    }

    private String target(Call c, String account) {
        String to = accounts.get(account);
        if (to == null) throw new Fail(NO_USER, "user not found");
        if (to.equals(c.uid)) throw new Fail(BAD, "can't share with yourself");
        return to;
    }

    /** The existing share of the thing to the user, or a new one (status 0 = waiting, 1 = accepted). */
    private JsonObject share(String from, String[] thing, String to, String role, String nick, boolean accepted) {
        JsonObject sh = shares.stream().filter(o -> s(o, "share_type").equals(thing[0]) && s(o, "thing_id").equals(thing[1]) && s(o, "to_uid").equals(to))
                .findFirst().orElse(null);
        if (sh == null) {
            if (thing[0].equals("house") && houses.get(toInt(thing[1])).getAsJsonObject("members").has(to)) throw new Fail(EXISTS, "already a member");
            shares.add(sh = obj("id", nextId(), "share_type", thing[0], "thing_id", thing[1], "house_id", thing[2], "from_uid", from, "to_uid", to,
                    "role", role == null || role.isEmpty() ? "member" : role, "share_nickname", nick == null ? s(users.get(to), "nickname") : nick,
                    "status", 0, "create_time", now()));
        }
        return accepted ? accept(sh) : sh;
    }

    /** Accepts; a house share makes the user a member. */
    private JsonObject accept(JsonObject sh) {
        sh.addProperty("status", 1);
        JsonObject h = houses.get(toInt(s(sh, "house_id")));
        if (s(sh, "share_type").equals("house") && h != null && !h.getAsJsonObject("members").has(s(sh, "to_uid")))
            h.getAsJsonObject("members").add(s(sh, "to_uid"), obj("role", s(sh, "role"), "type", 2, "share_nickname", s(sh, "share_nickname")));
        return sh;
    }

    private String thingName(JsonObject sh) {
        String id = s(sh, "thing_id");
        return switch (s(sh, "share_type")) {
            case "device" -> s(devices.get(id), "name");
            case "group" -> s(groups.get(toInt(id)), "group_name");
            case "room" -> s(rooms.get(toInt(id)), "name");
            default -> s(houses.get(toInt(id)), "name");
        };
    }

    private JsonObject byId(Call c) {
        return shares.stream().filter(o -> s(o, "id").equals(c.var("id"))).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "share not found"));
    }

    /** The share of the thing named in the body to the user named by "username". */
    private JsonObject byUser(Call c) {
        String to = or(accounts.get(c.need("username")));
        for (String type : new String[]{"device", "group", "room", "house"})
            for (JsonObject sh : shares) if (s(sh, "share_type").equals(type) && s(sh, "thing_id").equals(c.str(type + "_id")) && s(sh, "to_uid").equals(to)) return sh;
        throw new Fail(NOT_FOUND, "share not found");
    }

    /** Removes the share (by the sharer, the receiver refusing or leaving, or the house owner); a house share's user leaves the house. */
    private Object drop(Call c, JsonObject sh) {
        JsonObject h = houses.get(toInt(s(sh, "house_id")));
        if (!c.uid.equals(s(sh, "from_uid")) && !c.uid.equals(s(sh, "to_uid")) && !c.uid.equals(s(h, "owner_id"))) throw new Fail(NO_RIGHT, "not your share");
        shares.remove(sh);
        if (s(sh, "share_type").equals("house") && h != null && !s(h, "owner_id").equals(s(sh, "to_uid"))) h.getAsJsonObject("members").remove(s(sh, "to_uid"));
        return null;
    }

    /** Sets the body's role and share_nickname on the share (by the sharer or the house owner) and on the house member it made. */
    private JsonObject edit(Call c, JsonObject sh) {
        JsonObject h = houses.get(toInt(s(sh, "house_id")));
        if (!c.uid.equals(s(sh, "from_uid")) && !c.uid.equals(s(h, "owner_id"))) throw new Fail(NO_RIGHT, "not your share");
        JsonObject m = s(sh, "share_type").equals("house") && h != null ? h.getAsJsonObject("members").getAsJsonObject(s(sh, "to_uid")) : null;
        for (String k : new String[]{"role", "share_nickname"}) if (c.str(k) != null) {
            sh.addProperty(k, c.str(k));
            if (m != null) m.addProperty(k, c.str(k));
        }
        return stay(sh);
    }

    /** WCloudStayShare: the share with the thing's name and both users' accounts. */
    private JsonObject stay(JsonObject sh) {
        JsonObject o = sh.deepCopy();
        o.addProperty("thing_name", thingName(sh));
        o.addProperty("from_username", s(users.get(s(sh, "from_uid")), "username"));
        o.addProperty("username", s(users.get(s(sh, "to_uid")), "username"));
        return o;
    }

    /** WCloudUserShareInfo {name, icon, device_id, device_type ("zdk_group" for groups), house_id, shared_user_list}. */
    private JsonObject shareItem(JsonObject sh) {
        boolean group = s(sh, "share_type").equals("group");
        JsonObject t = group ? groups.get(toInt(s(sh, "thing_id"))) : devices.get(s(sh, "thing_id")), p = product(s(t, "product_key"));
        return obj("device_id", s(sh, "thing_id"), "name", thingName(sh), "icon", s(p, "icon"), "device_type", group ? "zdk_group" : s(p, "device_type"),
                "house_id", toInt(s(sh, "house_id")), "owner_name", s(users.get(s(sh, "from_uid")), "username"), "shared_user_list", new JsonArray());
    }

    // message center

    @Override
    void log(String uid, JsonObject entry) {
        JsonObject l = entry.deepCopy();
        if (!l.has("create_time")) l.addProperty("create_time", now());
        l.addProperty("log_id", nextId());
        bag("logs:" + uid).add(l);
    }

    private static boolean is(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || s(o, key).equals(wanted);
    }

    /** A time filter in seconds (millisecond values are scaled). */
    private static long time(String v, long dflt) {
        if (v == null || !v.trim().matches("\\d+")) return dflt;
        long t = Long.parseLong(v.trim());
        return t > 100_000_000_000L ? t / 1000 : t;
    }

    /** WCloudPushSwitchStatus: warn (5) and notice (6) are on (enable 1) until set. */
    private JsonObject switches(String uid) {
        JsonObject stored = child(child(misc.computeIfAbsent("push", k -> new JsonObject()), uid), "by_type");
        JsonArray out = new JsonArray();
        for (int type : new int[]{5, 6}) if (!stored.has(type + "|")) out.add(obj("device_id", uid, "product_key", "", "task_id", "", "type", type, "enable", 1, "update_time", 0));
        stored.entrySet().forEach(e -> out.add(e.getValue()));
        return obj("control_list", out);
    }

    private JsonObject putSwitch(String uid, JsonObject b) {
        if (!b.has("type") || !b.has("enable")) throw new Fail(BAD, "type and enable are required");
        JsonObject e = obj("device_id", s(b, "device_id").isEmpty() ? uid : s(b, "device_id"), "product_key", s(b, "product_key"), "task_id", s(b, "task_id"),
                "type", i(b, "type"), "enable", i(b, "enable"), "update_time", now());
        child(child(misc.computeIfAbsent("push", k -> new JsonObject()), uid), "by_type").add(s(e, "type") + "|" + s(e, "task_id"), e);
        return e;
    }

    /** The caller's thing configs, filtered by ?device_id/msg_type, or the one with the id. */
    private JsonArray configs(Call c, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bag("configs")) {
            JsonObject cfg = e.getAsJsonObject();
            if (s(cfg, "uid").equals(c.uid) && (id != null ? s(cfg, "id").equals(id) : is(cfg, "device_id", c.q("device_id")) && is(cfg, "msg_type", c.q("msg_type")))) out.add(cfg);
        }
        if (id != null && out.size() == 0) throw new Fail(NOT_FOUND, "config not found");
        return out;
    }

    // products, firmware, panels

    private JsonObject known(String pk) {
        JsonObject p = product(pk);
        if (p == null) throw new Fail(NOT_FOUND, "product not found");
        return p;
    }

    /** WCloudDeviceFirmwareInfo: the product's latest firmware (a file served here), against the device's version if given. */
    private JsonObject firmware(String pk, JsonObject d) {
        JsonObject p = product(pk);
        String latest = p != null ? s(p, "firmware_version") : d != null ? s(d, "version") : "1.0.0", current = d == null ? latest : s(d, "version");
        String file = "fw-" + pk + "-" + latest + ".bin";
        // The real cloud serves an actual firmware image. This file holds only a short text line,
        // so the md5 and size returned below describe that text rather than any device firmware.
        byte[] bytes = ("stand-in firmware " + file).getBytes(StandardCharsets.UTF_8);
        files.put(file, bytes);
        return obj("id", Math.abs(file.hashCode()), "device_id", s(d, "device_id"), "name", pk + " firmware", "attachment_https_url", base + "static/" + file,
                "md5", md5(bytes), "size", bytes.length, "current_version", current, "version", latest, "is_update", current.equals(latest) ? 0 : 1, "update_status", 0);
    }

    /** index.android.bundle and module.json {"name","version"} at the zip root, as the app unpacks it. */
    private static byte[] panelZip(String pk, String version) {
        // The real cloud serves a built panel bundle. This zip holds one comment line as
        // index.android.bundle plus module.json, so a panel downloaded from here has nothing to
        // run.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.android.bundle"));
            zip.write(("// stand-in panel for " + pk + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("module.json"));
            zip.write(("{\"name\":\"" + pk + "\",\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
