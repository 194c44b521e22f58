/*
 * Process-wide holder of SDK session state: the signed-in authorization, system settings, JSON
 * serializer, websocket callback, token-refresh listener and WCloudApplication. One instance lives
 * in SharedInstanceHolder and is reached through sharedInstance. Setters store references and
 * getters return them. Setting system settings is the only call with a side effect, because it
 * also initializes NetworkManager with those settings. All fields are public, so state can also
 * change without going through the setters.
 */
package com.lanmenex.syretro.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.GsonTypeAdapter;
import com.lanmenex.syretro.sdk.network.NetworkManager;
import com.lanmenex.syretro.sdk.network.WCloudTokenRefreshListener;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;

import java.util.Map;

public class WCloudSessionManager {

    public static final String LOG_TAG = "ArgSessionManager";

    public WCloudAuthorization authorization;
    public WCloudSystemSettings systemSettings;
    public Gson GSON;
    public WCloudWebsocketCallback websocketCallback;
    public WCloudTokenRefreshListener mTokenRefreshListener;
    public WCloudApplication mApplication;


    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, and the JVM
     * does that once and thread-safely on first access.
     */
    public static class SharedInstanceHolder {
        public static final WCloudSessionManager INSTANCE = new WCloudSessionManager();

        public static WCloudSessionManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The synchronized keyword adds a lock to every call on top of the holder's one-time
     * initialization.
     */
    public static synchronized WCloudSessionManager sharedInstance() {
        return SharedInstanceHolder.getInstance();
    }

    public WCloudSessionManager() {


        // Registers GsonTypeAdapter for the exact type Map<String, Object>, so values of that type
        // go through the custom adapter while other types use Gson's default handling.
        GSON = new GsonBuilder()
                .registerTypeAdapter(
                        new TypeToken<Map<String, Object>>() {
                        }.getType(),
                        new GsonTypeAdapter())
                .create();


    }

    /**
     * set the application
     *
     * @param mApplication application
     * @return session manager
     */
    public WCloudSessionManager init(WCloudApplication mApplication) {
        // Returns this so calls can be chained, for example
        // sharedInstance().init(app).configSystemSetting(settings).
        this.mApplication = mApplication;
        return this;
    }

    /**
     * set current user
     *
     * @param authorization authorization
     */
    public void configAuthorization(WCloudAuthorization authorization) {
        this.authorization = authorization;
    }

    /**
     * set system setting
     *
     * @param systemSettings systemSettings
     */
    public void configSystemSetting(WCloudSystemSettings systemSettings) {
        this.systemSettings = systemSettings;
        // The settings are stored first, so NetworkManager receives the same object the getter
        // returns. This overload leaves any token-refresh listener set earlier unchanged.
        NetworkManager.getInstance().init(this.systemSettings);
    }

    /**
     * set system setting with refresh token listener
     *
     * @param systemSettings systemSettings
     */
    public void configSystemSetting(WCloudSystemSettings systemSettings, WCloudTokenRefreshListener tokenRefreshListener) {
        // The listener is stored before NetworkManager.init runs, so getTokenRefreshListener
        // already returns it during that init.
        this.mTokenRefreshListener = tokenRefreshListener;
        this.systemSettings = systemSettings;
        NetworkManager.getInstance().init(this.systemSettings);
    }


    /**
     * return current account
     *
     * @return authorization
     */
    public WCloudAuthorization getAuthorization() {
        return authorization;
    }

    /**
     * return the sdk must setting
     *
     * @return systemSetting
     */
    public WCloudSystemSettings getSystemSettings() {
        return systemSettings;
    }

    /**
     * return init application
     *
     * @return application
     */
    public WCloudApplication getApplication() {
        return mApplication;
    }

    /**
     * return the gson
     *
     * @return gson
     */
    public Gson getGSON() {
        return GSON;
    }

    /**
     * 获取websocket listener
     *
     * @return wCloudWebsocketCallback
     */
    public WCloudWebsocketCallback getWebsocketCallback() {
        return websocketCallback;
    }

    /**
     * 设置websocket listener
     *
     * @param websocketCallback webSocketCallback
     */
    public void setWebsocketCallback(WCloudWebsocketCallback websocketCallback) {
        this.websocketCallback = websocketCallback;
    }

    /**
     * 获取refresh token listener
     *
     * @return wCloudTokenRefreshListener
     */
    public WCloudTokenRefreshListener getTokenRefreshListener() {
        return mTokenRefreshListener;
    }

    /**
     * 设置refresh token listener
     *
     * @param tokenRefreshListener tokenRefreshListener
     */
    public void setTokenRefreshListener(WCloudTokenRefreshListener tokenRefreshListener) {
        this.mTokenRefreshListener = tokenRefreshListener;
    }
}
