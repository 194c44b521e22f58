/*
 * Builds MD5 request signatures: parameters are sorted by key, joined as key=value pairs with
 * ampersands, followed by the app secret, and the resulting string is hashed to lowercase hex.
 * signParams works from a map and turns list values into JSON, while signFormBody reads form
 * fields and prefixes an optional bearer token and the app key.
 */
package app.network.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanmenex.syretro.sdk.WCloudSessionManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public abstract class SignUtil {
    public static final String MD5_ALGORITHM = "MD5";
    public static final String PARAM_SEPARATOR = "&";
    /**
     * Plain lexicographic String order, so uppercase keys such as Authorization sort before
     * lowercase ones such as app_key.
     */
    public static final Comparator<String> KEY_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    };

    public static String md5(String s) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance(MD5_ALGORITHM);
            md.update(s.getBytes());
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // Adding 256 turns a signed byte such as -1 into 255, and values under 16 get a
                // leading zero, so each byte yields exactly two hex digits.
                int b = digest[i];
                if (b < 0)
                    b += 256;
                if (b < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(b));
            }
        } catch (Exception e) {
            // If MD5 is unavailable or s is null, the failure comes before anything is appended,
            // so an empty string is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String signFormBody(FormBody body, String token) {
        // A null or empty form yields an empty signature rather than a hash of just the key and
        // secret.
        if (body == null || body.size() == 0) {
            return "";
        }
        Map<String, String> paramMap = new HashMap<>();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < body.size(); ++i) {
            String key = body.name(i);
            String value = body.value(i);
            keys.add(key);
            paramMap.put(key, value);
        }
        Collections.sort(keys, KEY_COMPARATOR);

        StringBuilder paramsBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(token)) {
            paramsBuilder.append("Authorization=").append("Bearer " + token).append(PARAM_SEPARATOR);
        }
        paramsBuilder.append("appKey=").append(WCloudSessionManager.sharedInstance().systemSettings.appKey);
        for (String key : keys) {
            paramsBuilder.append(PARAM_SEPARATOR).append(key).append("=").append(paramMap.get(key));
        }
        paramsBuilder.append(PARAM_SEPARATOR).append(WCloudSessionManager.sharedInstance().systemSettings.appSecret);
        return md5(paramsBuilder.toString());
    }

    public static String signParams(FormBody body, Map<String, Object> paramsMap) {
        Map<String, Object> signParamsMap = new HashMap<>();
        List<String> keys = new ArrayList<>();

        if (paramsMap != null && paramsMap.size() > 0) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                String key = entry.getKey();
                keys.add(entry.getKey());

                // List values are serialized with Gson, e.g. a list of x and y signs as ["x","y"].
                if (entry.getValue() instanceof ArrayList<?>) {
                    signParamsMap.put(key, new Gson().toJson(entry.getValue()));
                } else {
                    signParamsMap.put(key, entry.getValue());
                }
            }
        }
        Collections.sort(keys, KEY_COMPARATOR);

        StringBuilder paramsBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // The separator goes only between pairs, e.g. app_key=k and ts=5 give
            // "app_key=k&ts=5", followed by "&" and the secret.
            paramsBuilder.append(i == 0 ? "" : PARAM_SEPARATOR).append(key).append("=").append(signParamsMap.get(key));
        }
        // With no parameters, the hashed string is just the separator followed by the secret.
        paramsBuilder.append(PARAM_SEPARATOR).append(WCloudSessionManager.sharedInstance().systemSettings.appSecret);
        return md5(paramsBuilder.toString());
    }
}
