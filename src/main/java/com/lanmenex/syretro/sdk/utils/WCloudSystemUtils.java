/*
 * Resolves base URLs for the cloud user, scene, message and websocket services and for the policy
 * and agreement web pages. Five static maps are filled once when the class loads, and each is
 * keyed by a service type and location that key() joins into one string. The user, scene, message
 * and websocket lookups first return the settings' cloudAddress when it is set, and otherwise read
 * their table, throwing IllegalArgumentException when no entry matches. The policy lookup ignores
 * cloudAddress and returns null on a miss. All state is static and shared by every caller.
 */
package com.lanmenex.syretro.sdk.utils;

import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.WCloudSystemSettings.ServiceLocation;
import com.lanmenex.syretro.sdk.WCloudSystemSettings.ServiceType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WCloudSystemUtils {
    /**
     * Format for table keys: the type's enum name, a dot, then the location's enum name, so
     * ServiceType.Field with ServiceLocation.CN becomes "Field.CN".
     */
    public static final String URL_KEY_TEMPLATE = "%s.%s";

    /**
     * User service base URLs by key. Every entry here and in the other four tables is keyed with
     * ServiceType.Field, so a settings object with any other service type finds no entry.
     */
    public static final Map<String, String> __userServiceBaseUrl = new HashMap<>();
    /**
     * Scene service base URLs by key. Values end with "/" so that relative paths can be appended
     * directly.
     */
    public static final Map<String, String> __sceneServiceBaseUrl = new HashMap<>();
    /**
     * Message service base URLs by key, filled for the same ten locations as the user and scene
     * tables.
     */
    public static final Map<String, String> __messageServiceBaseUrl = new HashMap<>();
    /**
     * Websocket base URLs by key. Unlike the other service tables, values carry no trailing "/",
     * and there are no entries for AIRMATE, AIRMATE_TEST or EUPA, so those locations make
     * websocketServiceBaseUrl throw.
     */
    public static final Map<String, String> _websocketBaseUrl = new HashMap<>();
    /**
     * Policy and agreement page base URLs, filled for only six locations. Lookups for any other
     * location return null.
     */
    public static final Map<String, String> _policyAndAgreementH5BaseUrl = new HashMap<>();

    static {
        // User service base URLs
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN), "https://api-life.cloud-net.example/");
        // US and INDIA map to the same host. The three test locations CN_TEST, AIRMATE_TEST and
        // EUPA_TEST share one test host, and AIRMATE and EUPA reuse the CN production host.
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.US), "https://api-life.cloud-cn.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.INDIA), "https://api-life.cloud-cn.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_TEST), "http://api-life-test.cloud-net.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_DEV), "http://203.0.113.10:5555/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EU), "https://api-life-eu.cloud-cn.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE_TEST), "http://api-life-test.cloud-net.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE), "https://api-life.cloud-net.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA_TEST), "http://api-life-test.cloud-net.example/");
        __userServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA), "https://api-life.cloud-net.example/");

        // Scene service base URLs
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN), "https://api-life-scene.cloud-net.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.US), "https://api-life-scene.cloud-cn.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.INDIA), "https://api-life-scene.cloud-cn.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_TEST), "http://api-life-scene-test.cloud-net.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_DEV), "http://203.0.113.10:5559/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EU), "https://api-life-scene-eu.cloud-cn.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE_TEST), "http://api-life-scene-test.cloud-net.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE), "https://api-life-scene.cloud-net.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA_TEST), "http://api-life-scene-test.cloud-net.example/");
        __sceneServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA), "https://api-life-scene.cloud-net.example/");

        // message service base URLs
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN), "https://api-life-msg.cloud-net.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.US), "https://api-life-msg.cloud-cn.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.INDIA), "https://api-life-msg.cloud-cn.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_TEST), "http://api-life-msg-test.cloud-net.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_DEV), "http://203.0.113.10:5560/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EU), "https://api-life-msg-eu.cloud-cn.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE_TEST), "http://api-life-msg-test.cloud-net.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.AIRMATE), "https://api-life-msg.cloud-net.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA_TEST), "http://api-life-msg-test.cloud-net.example/");
        __messageServiceBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA), "https://api-life-msg.cloud-net.example/");

        // Websocket service base URLs
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN), "https://api-life-ws.cloud-net.example");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_TEST), "http://api-life-ws-test.cloud-net.example");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_DEV), "http://203.0.113.10:5561");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.US), "https://api-life-ws.cloud-cn.example");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.INDIA), "https://api-life-ws.cloud-cn.example");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.EU), "https://api-life-ws-eu.cloud-cn.example");
        _websocketBaseUrl.put(key(ServiceType.Field, ServiceLocation.EUPA_TEST), "http://api-life-ws-test.cloud-net.example");

        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.CN), "https://app-server-pro.storage.example/app");
        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_TEST), "https://app-server-test.storage.example/app");
        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.CN_DEV), "https://app-server-dev.storage.example/app");
        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.US), "https://app-server-pro-us.storage.example/app");
        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.INDIA), "https://app-server-pro-us.storage.example/app");
        _policyAndAgreementH5BaseUrl.put(key(ServiceType.Field, ServiceLocation.EU), "https://app-server-pro-eu.storage.example/app");
    }

    /**
     * Builds the map key from the enum names with a fixed locale. A null type or location throws
     * NullPointerException on name(), so settings must carry both values before any table lookup.
     */
    public static String key(ServiceType type, ServiceLocation location) {
        return String.format(Locale.US, URL_KEY_TEMPLATE, type.name(), location.name());
    }

    public static String messageServiceBaseUrl(WCloudSystemSettings settings) {
        if (settings.cloudAddress != null) {
            return settings.cloudAddress + "/";
        }
        // Reached only without an override. The key comes from the settings' own type and
        // location, for example Field and EU give "Field.EU".
        String url = __messageServiceBaseUrl.get(key(settings.serviceType, settings.serviceLocation));
        // A missing key is treated as a configuration error rather than returned as null, so
        // callers never receive a null base URL.
        if (url == null) {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
        return url;
    }

    /**
     * Unlike the other lookups, this does not consult cloudAddress and does not throw. Callers get
     * null for any location outside the six filled ones, for example AIRMATE.
     */
    public static String policyServiceBaseUrl(WCloudSystemSettings settings) {
        return _policyAndAgreementH5BaseUrl.get(key(settings.serviceType, settings.serviceLocation));
    }

    /**
     * Same override-then-table order as the message lookup, against the scene table. A set
     * cloudAddress gets "/" appended.
     */
    public static String sceneServiceBaseUrl(WCloudSystemSettings settings) {
        if (settings.cloudAddress != null) {
            return settings.cloudAddress + "/";
        }
        // The scene table has all ten Field locations, so with type Field only an unlisted
        // location reaches the exception below.
        String url = __sceneServiceBaseUrl.get(key(settings.serviceType, settings.serviceLocation));
        if (url == null) {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
        return url;
    }

    /**
     * User service lookup with the same rules: a cloudAddress override gets "/" appended,
     * otherwise the table is read, and a miss throws.
     */
    public static String userServiceBaseUrl(WCloudSystemSettings settings) {
        if (settings.cloudAddress != null) {
            return settings.cloudAddress + "/";
        }
        String url = __userServiceBaseUrl.get(key(settings.serviceType, settings.serviceLocation));
        if (url == null) {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
        return url;
    }

    /**
     * Websocket lookup. Keeps the override-then-table order but returns cloudAddress unchanged,
     * without the "/" the other services append, which matches the slash-less websocket table
     * values.
     */
    public static String websocketServiceBaseUrl(WCloudSystemSettings settings) {
        if (settings.cloudAddress != null) {
            return settings.cloudAddress;
        }
        String url = _websocketBaseUrl.get(key(settings.serviceType, settings.serviceLocation));
        // Thrown for the Field locations absent from the websocket table, such as AIRMATE, as well
        // as for any other service type.
        if (url == null) {
            throw new IllegalArgumentException("No specified base service URL found!");
        }
        return url;
    }

}
