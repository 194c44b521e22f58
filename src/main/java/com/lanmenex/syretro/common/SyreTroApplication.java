package com.lanmenex.syretro.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.lanmenex.syretro.common.entity.ServerAppInfo;
import com.lanmenex.syretro.common.ws.PushConnector;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.login.LoginFragmentRoutes;
import com.lanmenex.syretro.sdk.WCloudApplication;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudTokenRefreshListener;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.worthcloud.avlib.listener.OperateListener;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The app: SDK session and server settings (assets/app_settings.json), ARouter with this app's
 * route tables, the database.
 */
public class SyreTroApplication extends WCloudApplication {

    /**
     * Overrides the settings' cloud address for a run, for example the stand-in cloud.
     */
    public static final String CLOUD_ADDRESS_PROPERTY = "syretro.cloud.address";

    /**
     * Route tables that ARouter's Gradle plugin would register: arouter-api's own and this app's.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static SyreTroApplication sApplication;

    public String APP_ID;
    public WCloudSessionManager argSessionManager;
    public List<ServerAppInfo> serverAppInfoList;
    public String weatherKey;
    public final List<WCloudWebsocketCallback> wsMessageCallbacks = new CopyOnWriteArrayList<>();

    public static SyreTroApplication getMainApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        Utils.init(this);

        Settings settings = readSettings();
        serverAppInfoList = settings.servers;
        ServerAppInfo serverAppInfo = currentServer();
        WCloudSystemSettings systemSettings = new WCloudSystemSettings();
        systemSettings.context = this;
        systemSettings.serviceLocation = WCloudSystemSettings.ServiceLocation.getByValue(serverAppInfo.getServerField());
        systemSettings.appId = serverAppInfo.getAppId();
        systemSettings.appKey = serverAppInfo.getAppKey();
        systemSettings.appSecret = serverAppInfo.getAppSecret();
        systemSettings.languageType = WCloudSystemSettings.WCloudLanguageType.WCloudLanguageType_EN;
        String cloudAddress = System.getProperty(CLOUD_ADDRESS_PROPERTY, settings.cloudAddress);
        systemSettings.cloudAddress = TextUtils.isEmpty(cloudAddress) ? null : cloudAddress;
        argSessionManager = WCloudSessionManager.sharedInstance().init(this);
        systemSettings.isAutoRefreshToken = true;
        argSessionManager.configSystemSetting(systemSettings, new WCloudTokenRefreshListener() {
            @Override
            public int getErrorCode() {
                return 20202; // 登录过期
            }

            @Override
            public void refreshToken(WCloudAuthorization authorization) {
                AppDataRepository.saveTokenInfo(authorization);
            }
        });
        argSessionManager.configAuthorization(AppDataRepository.getLoggedInAuthorization());
        APP_ID = serverAppInfo.getAppId();
        weatherKey = settings.weatherKey;
        RetrofitUrlManager.getInstance().putDomain("zdk_weather", systemSettings.cloudAddress == null ? settings.weatherAddress : systemSettings.cloudAddress + "/");

        initRouter();
        AppDatabase.getInstance(this);
        // OkDownload (panel downloads) takes its context from its provider, which the library's
        // manifest declares; library manifests are not merged into this one
        OkDownloadProvider.context = this;
        PushConnector.initAliPush(this);
        if (argSessionManager.getAuthorization() != null) {
            PushConnector.connectWebSocket();
        }
    }

    /**
     * ARouter finds route tables by scanning the APK's dex files, and its Gradle plugin registers
     * them instead where that can't work; neither runs here, so the tables are registered as the
     * plugin does, before init. The login pages are androidx fragments, which ARouter's processor
     * does not take: their group is written by hand.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new LoginFragmentRoutes());
    }

    /** The server of the saved location, or the first one when none matches. */
    public ServerAppInfo currentServer() {
        for (ServerAppInfo info : serverAppInfoList) {
            if (info.getServerField() == AppDataRepository.getServerLocation()) {
                return info;
            }
        }
        return serverAppInfoList.get(0);
    }

    /**
     * The camera SDK is a device SDK that is not part of this program: it answers at once.
     */
    public void initWorthCloudSDK(OperateListener listener) {
        if (listener != null) {
            listener.success();
        }
    }

    private Settings readSettings() {
        try {
            return GsonUtils.fromJson(ConvertUtils.inputStream2String(getAssets().open("app_settings.json"), "utf-8"), Settings.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("assets/app_settings.json", e);
        }
    }

    private static class Settings {
        String cloudAddress;
        String weatherAddress;
        String weatherKey;
        List<ServerAppInfo> servers;
    }
}
