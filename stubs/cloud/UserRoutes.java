/*
 * Stand-in for the vendor's cloud (see StandInCloud): users, auth codes, tokens and profile, and the
 * voice calls (speaker guide and verify code, /oauth/* account linking).
 */
package cloud;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;

abstract class UserRoutes extends CloudBase {
    private static final String U = "/api/v1/user/";
    private static final String[] ACCOUNT = {"username", "email", "phone", "mobile"};
    private static final int HAS_DATA = 20327;
    private final Random random = new Random();

    UserRoutes() {
        // Codes are kept per account and code_type (WCloudUser.AuthCodeType: 1 register, 2 login, 3 delete, 4 bind,
        // 5 reset); register/login/bind/reset/delete take a code of any type.
        on("POST", U + "auth_code", false, c -> {
            String account = c.need(ACCOUNT), code = String.format("%06d", random.nextInt(1_000_000)), type = or(c.str("code_type"));
            if (type.equals("1") && accounts.containsKey(account)) throw new Fail(EXISTS, "account already registered");
            if ((type.equals("2") || type.equals("5")) && !accounts.containsKey(account)) throw new Fail(NO_USER, "user not found");
            authCodes.computeIfAbsent(account, k -> new HashMap<>()).put(String.valueOf(c.str("code_type", "use_for")), code);
            lastCodes.put(account, code);
            return obj("username", account, "expire_time", 300);
        });
        on("POST", U + "auth_code/verify", false, c -> {
            String code = authCodes.getOrDefault(c.need(ACCOUNT), Map.of()).get(String.valueOf(c.str("code_type", "use_for")));
            if (code == null || !code.equals(c.str("auth_code"))) throw new Fail(WRONG_CODE, "wrong auth code");
            return null;
        });
        on("POST", U + "registered", false, c -> {
            String account = c.need(ACCOUNT);
            if (accounts.containsKey(account)) throw new Fail(EXISTS, "account already registered");
            useCode(account, c.str("auth_code"));
            String uid = String.valueOf(nextId()), nick = c.str("nickname");
            JsonObject u = obj("uid", uid, "username", account, "password", c.need("password", "secret"), "nickname", nick == null ? account : nick,
                    "icon", "", "user_type", c.str("user_type"), "create_time", now());
            u.addProperty(account.contains("@") ? "email" : "mobile", account);
            users.put(uid, u);
            accounts.put(account, uid);
            return authorization(uid);
        });
        on("POST", U + "login", false, c -> {
            String uid = accounts.get(c.need(ACCOUNT));
            if (uid == null) throw new Fail(NO_USER, "user not found");
            if (!s(users.get(uid), "password").equals(c.str("password", "secret"))) throw new Fail(WRONG_PASSWORD, "wrong password");
            return authorization(uid);
        });
        on("POST", U + "auth_code_login", false, c -> {
            String account = c.need(ACCOUNT), uid = accounts.get(account);
            if (uid == null) throw new Fail(NO_USER, "user not found");
            useCode(account, c.str("auth_code"));
            return authorization(uid);
        });
        // WeChat: the user of the code, registered from 2 (third party) with no phone or email bound.
        on("POST", U + "wx_login", false, c -> {
            String account = "wx_" + c.need("code"), uid = accounts.get(account);
            if (uid == null) {
                uid = String.valueOf(nextId());
                users.put(uid, obj("uid", uid, "username", account, "password", "", "nickname", account, "icon", "",
                        "user_type", 0, "register_from", 2, "create_time", now()));
                accounts.put(account, uid);
            }
            return authorization(uid);
        });
        // The app sends its refresh token as the Bearer token here (an access token is taken too).
        on("GET", U + "refresh_token", false, c -> {
            String t = String.valueOf(c.r.getHeader("Authorization")).replaceFirst("^Bearer ", "").trim();
            String uid = refreshTokens.containsKey(t) ? refreshTokens.remove(t) : tokens.get(t);
            if (uid == null || !users.containsKey(uid)) throw new Fail(TOKEN_INVALID, "refresh token invalid");
            return authorization(uid);
        });
        // 20327 (one of the codes 20327-20330 the app reads as "the account still has data"): it owns devices.
        on("GET", U + "check", true, c -> {
            if (devices.values().stream().anyMatch(d -> s(d, "owner_id").equals(c.uid))) throw new Fail(HAS_DATA, "account still owns devices");
            return obj("uid", c.uid);
        });
        on("GET", U + "get", true, c -> profile(c.user()));
        on("PUT", U + "modify", true, c -> {   // multipart: nickname and/or an "image" file
            JsonObject u = c.user();
            multipart(c).forEach((name, value) -> {
                if (value instanceof byte[]) {
                    String file = "avatar-" + c.uid + "-" + token().substring(0, 6) + ".jpg";
                    files.put(file, (byte[]) value);
                    u.addProperty("icon", base + "static/" + file);
                } else if (name.equals("nickname")) {
                    u.addProperty("nickname", (String) value);
                }
            });
            return profile(u);
        });
        on("PUT", U + "bind", true, c -> {
            String account = c.need(ACCOUNT), owner = accounts.get(account);
            if (owner != null && !owner.equals(c.uid)) throw new Fail(EXISTS, "account already registered");
            useCode(account, c.str("auth_code"));
            c.user().addProperty(account.contains("@") ? "email" : "mobile", account);
            if (c.str("password") != null) c.user().addProperty("password", c.str("password"));
            c.user().addProperty("user_type", c.str("user_type"));
            accounts.put(account, c.uid);
            return profile(c.user());
        });
        // By auth code (forgotten password, no token needed) or, with a token, by the old password.
        on("PUT", U + "reset_password", false, c -> {
            String account = c.str(ACCOUNT), uid = account != null ? accounts.get(account) : c.uid;
            if (uid == null) throw new Fail(account == null ? TOKEN_INVALID : NO_USER, "user not found");
            JsonObject u = users.get(uid);
            if (c.str("auth_code") != null) useCode(account != null ? account : s(u, "username"), c.str("auth_code"));
            else if (c.uid == null) throw new Fail(TOKEN_INVALID, "token invalid or expired");
            else if (!s(u, "password").equals(c.str("password_old"))) throw new Fail(WRONG_PASSWORD, "wrong password");
            u.addProperty("password", c.need("password", "secret"));
            return profile(u);
        });
        // No code for a third-party account with no phone or email bound; else a code issued to any account of the user.
        on("DELETE", U + "delete", true, c -> {
            JsonObject u = c.user();
            String code = or(c.q("auth_code"));
            if (!s(u, "register_from").equals("2") || u.has("mobile") || u.has("email"))
                useCode(accounts.keySet().stream().filter(a -> c.uid.equals(accounts.get(a)) && authCodes.getOrDefault(a, Map.of()).containsValue(code))
                        .findFirst().orElse(""), code);
            houses.values().removeIf(h -> s(h, "owner_id").equals(c.uid) && dropHouse(h));
            houses.values().forEach(h -> h.getAsJsonObject("members").remove(c.uid));
            users.remove(c.uid);
            accounts.values().removeIf(c.uid::equals);
            tokens.values().removeIf(c.uid::equals);
            refreshTokens.values().removeIf(c.uid::equals);
            shares.removeIf(sh -> s(sh, "from_uid").equals(c.uid) || s(sh, "to_uid").equals(c.uid));
            return null;
        });
        on("DELETE", U + "logout", true, c -> {   // the user's refresh tokens end with the session
            tokens.remove(c.r.getHeader("Authorization").substring(7).trim());
            refreshTokens.values().removeIf(c.uid::equals);
            return null;
        });

        on("GET", "/api/v1/smart_speaker/guide", true, c -> {
            JsonObject g = config.getAsJsonObject("speaker_guides").getAsJsonObject(String.valueOf(c.q("speaker")));
            if (g == null) throw new Fail(NOT_FOUND, "guide");
            return g;
        });
        on("GET", "/api/v1/speaker/creat_verify_code", true, c -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            JsonObject v = obj("code", code, "verify_code", code, "platform", c.q("platform"), "expire_time", now() + 600);
            misc.put("speaker:" + c.uid + ":" + c.q("platform"), v);
            return v;
        });
        // Voice account linking; the user comes from the Bearer token or the access token sent.
        on("POST", "/oauth/checkLinkStatus", false, c -> link(c, false));
        on("POST", "/oauth/linkSkill", false, c -> link(c, true));
        on("GET", "/oauth/getAuthCode", false, c -> {
            String uid = c.uid != null ? c.uid : tokens.get(c.q("access_token")), code = token();
            if (uid == null) throw new Fail(TOKEN_INVALID, "token invalid or expired");
            misc.put("oauth:" + code, obj("uid", uid, "client_id", c.q("client_id"), "redirect_uri", c.q("redirect_uri")));
            return obj("authCode", code, "auth_code", code);
        });
    }

    abstract boolean dropHouse(JsonObject house);

    /** Checks and consumes a code issued to the account. */
    private void useCode(String account, String code) {
        Map<String, String> byType = authCodes.get(account);
        if (code == null || byType == null || !byType.containsValue(code)) throw new Fail(WRONG_CODE, "wrong auth code");
        byType.values().removeIf(code::equals);
    }

    /** New tokens, shaped as WCloudAuthorization (expirePeriod in days). */
    private JsonObject authorization(String uid) {
        String access = token(), refresh = token();
        tokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        return obj("accessToken", access, "refresh_token", refresh, "expirePeriod", "30", "id", uid, "uid", uid,
                "updateAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "username", s(users.get(uid), "username"));
    }

    /** WCloudUser (uid, nickname, icon, ...). */
    private static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("password");
        return p;
    }

    /** Multipart fields: text parts as String, file parts as byte[]. */
    private Map<String, Object> multipart(Call c) {
        Map<String, Object> out = new HashMap<>();
        String type = String.valueOf(c.r.getHeader("Content-Type"));
        if (!type.contains("boundary=")) return out;
        try (MultipartReader reader = new MultipartReader(c.r.getBody().clone(), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                if (m.find()) out.put(m.group(1), disposition.contains("filename=") ? part.body().readByteArray() : part.body().readUtf8());
            }
        } catch (IOException e) {
            throw new Fail(BAD, "bad multipart body");
        }
        return out;
    }

    private JsonObject link(Call c, boolean doLink) {
        String uid = c.uid != null ? c.uid : tokens.get(c.str("access_token", "accessToken"));
        if (uid == null) throw new Fail(TOKEN_INVALID, "token invalid or expired");
        String platform = String.valueOf(c.str("platform")), key = "link:" + uid + ":" + platform.toLowerCase();
        if (doLink) misc.put(key, obj("client_id", c.str("client_id", "clientId"), "time", now()));
        boolean linked = misc.containsKey(key);
        return obj("linked", linked, "is_linked", linked, "link_status", linked ? 1 : 0, "platform", platform);
    }
}
