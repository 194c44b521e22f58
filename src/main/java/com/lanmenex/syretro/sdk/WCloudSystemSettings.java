/*
 * Configuration object for the SDK: app credentials, timeout, server location, language, context,
 * and debug and token flags. It also defines three enums that map service types, locations and
 * languages to the values they carry. Fields are public and mutable, and the copy constructor
 * makes a shallow copy so a settings object can be cloned and then changed. Only ServiceLocation
 * adds logic: it turns stored integers back into constants, falling back to CN.
 */
package com.lanmenex.syretro.sdk;

import android.content.Context;

public class WCloudSystemSettings {

    /**
     * Fixed at Field for every instance; because it is final, the copy constructor does not assign
     * it and nothing can change it.
     */
    public final ServiceType serviceType = ServiceType.Field;
    /**
     * http timeout
     */
    public int defaultNetworkTimeout;

    /**
     * server location
     */
    public ServiceLocation serviceLocation;

    public String appId;
    public String appKey;
    public String appSecret;

    public Context context;

    public boolean openDebug;

    /**
     * language
     */
    public WCloudLanguageType languageType;
    public boolean isAutoRefreshToken;

    /**
     * When set (for example "http://127.0.0.1:8080"), the user, scene, message and websocket
     * services are all reached at this address instead of the location's hosts.
     */
    public String cloudAddress;

    /**
     * Copies each mutable field by reference. The copy shares the same Context object, so
     * reassigning a field on the copy leaves the source alone, but changes made inside that
     * Context show through both objects.
     */
    public WCloudSystemSettings(WCloudSystemSettings systemSettings) {
        this.appId = systemSettings.appId;
        this.appKey = systemSettings.appKey;
        this.appSecret = systemSettings.appSecret;
        this.defaultNetworkTimeout = systemSettings.defaultNetworkTimeout;
        this.serviceLocation = systemSettings.serviceLocation;
        this.languageType = systemSettings.languageType;
        this.isAutoRefreshToken = systemSettings.isAutoRefreshToken;
        this.context = systemSettings.context;
        this.cloudAddress = systemSettings.cloudAddress;
        this.openDebug = systemSettings.openDebug;
    }

    public WCloudSystemSettings() {
    }

    public boolean isOpenDebug() {
        return openDebug;
    }

    public void openDebug(boolean openDebug) {
        this.openDebug = openDebug;
    }

    public enum ServiceType {
        Development(0),
        Field(1);

        public int value;

        ServiceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Service Location
     */
    public enum ServiceLocation {
        CN(1),
        US(2),
        EU(3),
        INDIA(4),
        CN_TEST(5),
        CN_DEV(6),
        AIRMATE(7),
        AIRMATE_TEST(8),
        EUPA(9),
        EUPA_TEST(10);

        public int value;

        ServiceLocation(int value) {
            this.value = value;
        }

        /**
         * Maps a stored number back to a location. 0, which no constant uses, gives CN, and so
         * does any number without a match; otherwise the matching constant is returned. For
         * example, 3 gives EU and 42 gives CN.
         */
        public static ServiceLocation getByValue(int value) {
            switch (value) {
                case 0:
                    return CN;
                default:
                    // Linear search over all ten constants; values() builds a new array on each
                    // call.
                    ServiceLocation[] serviceLocations = ServiceLocation.values();
                    for (ServiceLocation serviceLocation : serviceLocations) {
                        if (serviceLocation.getValue() == value) {
                            return serviceLocation;
                        }
                    }
                    break;
            }

            return CN;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant carries two codes: value, a locale-style code such as "zh_TW", and
     * weatherLang, such as "zh-hant". The two codes differ only for the two Chinese variants.
     */
    public enum WCloudLanguageType {

        WCloudLanguageType_CN("zh_CN", "zh"),

        WCloudLanguageType_EN("en", "en"),

        WCloudLanguageType_DE("de", "de"),

        WCloudLanguageType_FR("fr", "fr"),

        WCloudLanguageType_IT("it", "it"),

        WCloudLanguageType_RU("ru", "ru"),

        WCloudLanguageType_TW("zh_TW", "zh-hant"),

        WCloudLanguageType_ES("es", "es"),

        WCloudLanguageType_VN("vi", "vi"),

        /**
         * korean
         */
        WCloudLanguageType_KR("ko", "ko"),

        /**
         * portuguese
         */
        WCloudLanguageType_PT("pt", "pt"),

        /**
         * japanese
         */
        WCloudLanguageType_JP("ja", "ja"),

        /**
         * turkish
         */
        WCloudLanguageType_TR("tr", "tr");

        public String value;
        public String weatherLang;

        WCloudLanguageType(String value, String weatherLang) {
            this.value = value;
            this.weatherLang = weatherLang;
        }

        public String getValue() {
            return value;
        }

        public String getWeatherLang() {
            return weatherLang;
        }
    }
}
