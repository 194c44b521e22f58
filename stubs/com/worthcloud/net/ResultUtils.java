/*
 * Stand-in for the camera/MQTT SDK's (com.worthcloud) result helpers: the SDK itself is a device
 * SDK that is not rebuilt here.
 */
package com.worthcloud.net;

import java.util.Map;

public class ResultUtils {
    /** The value under the key as text, or null when absent. */
    public static String getStringFromResult(Map<String, Object> result, String key) {
        Object value = result == null ? null : result.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value under the key when it is a map, otherwise null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapFromResult(Map<String, Object> result, String key) {
        Object value = result == null ? null : result.get(key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }
}
