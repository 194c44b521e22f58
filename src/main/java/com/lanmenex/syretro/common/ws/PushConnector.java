package com.lanmenex.syretro.common.ws;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.common.R;
import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.push.WCloudAliPushManager;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;
import com.lanmenex.syretro.sdk.push.third.HuaWeiPushService;
import com.lanmenex.syretro.sdk.push.third.MeiZuPushService;
import com.lanmenex.syretro.sdk.push.third.OppoPushService;
import com.lanmenex.syretro.sdk.push.third.ViVoPushService;

/**
 * Joins the app's two push channels: Aliyun push (with the vendor channels) when the app starts,
 * and the cloud's push socket after login.
 */
public final class PushConnector {

    private static WSMessageCallback sMessageCallback;

    private PushConnector() {
    }

    /**
     * Initialises and registers Aliyun push; the result is only logged.
     */
    public static void initAliPush(Application app) {
        WCloudAliPushManager.init(app, app.getString(R.string.push_ali_app_key), app.getString(R.string.push_ali_app_secret));
        WCloudAliPushManager.register(app, new WCloudAliPushManager.ThirdPushConfig.Builder()
                .add(new HuaWeiPushService())
                .add(new MeiZuPushService(app.getString(R.string.push_meizu_app_id), app.getString(R.string.push_meizu_app_key)))
                .add(new OppoPushService(app.getString(R.string.push_oppo_app_key), app.getString(R.string.push_oppo_app_secret)))
                .add(new ViVoPushService())
                .build(), new WCloudAliPushManager.PushCommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("alipush: register success", response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e("alipush: register fail", errorCode, errorMessage);
            }
        });
    }

    /**
     * Hands each frame of the push socket to WSMessageCallback and to every listener in
     * SyreTroApplication.wsMessageCallbacks, then (re)connects with the session's token.
     */
    public static synchronized void connectWebSocket() {
        SyreTroApplication app = SyreTroApplication.getMainApplication();
        if (sMessageCallback == null) {
            sMessageCallback = new WSMessageCallback(app);
        }
        WCloudSessionManager.sharedInstance().setWebsocketCallback(new WCloudWebsocketCallback() {
            @Override
            public void onMessage(String text) {
                sMessageCallback.onMessage(text);
                for (WCloudWebsocketCallback callback : app.wsMessageCallbacks) {
                    callback.onMessage(text);
                }
            }
        });
        app.initWebSocketPush();
    }
}
