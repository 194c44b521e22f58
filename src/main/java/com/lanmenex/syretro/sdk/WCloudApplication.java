/*
 * Application subclass that holds the app's websocket push handler and wraps its lifecycle.
 * onCreate fetches the shared handler, initWebSocketPush connects it, listeners are added and
 * removed through it, and disconnectWebSocket or reconnectWebSocket end or restore the connection.
 * Every wrapper checks the handler for null first, so when there is no handler these calls do
 * nothing instead of throwing.
 */
package com.lanmenex.syretro.sdk;

import android.app.Application;

import com.lanmenex.syretro.sdk.push.WCloudWebSocketPushHandler;
import com.lanmenex.syretro.sdk.push.WCloudWebsocketCallback;

public class WCloudApplication extends Application {

    public static final String TAG = "websocket";

    /**
     * Set in onCreate; the wrapper methods below treat null as meaning no handler exists yet.
     */
    public WCloudWebSocketPushHandler wCloudWebSocketPushHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        wCloudWebSocketPushHandler = WCloudWebSocketPushHandler.sharedInstance();
    }

    /**
     * 初始化websocket并进行连接
     *  @return WCloudWebSocketPushHandler实例
     */
    public WCloudWebSocketPushHandler initWebSocketPush() {
        // Fetches the shared instance again if the field is null, so initWebSocket is never called
        // on null.
        if (null == wCloudWebSocketPushHandler) {
            wCloudWebSocketPushHandler = WCloudWebSocketPushHandler.sharedInstance();
        }
        wCloudWebSocketPushHandler.initWebSocket(this);
        return wCloudWebSocketPushHandler;
    }

    /**
     * 添加sdk中设备(等)状态变化的监听
     *
     * @param webSocketListener webSocketListener
     */
    public void addWebSocketListener(WCloudWebsocketCallback webSocketListener) {
        if (null != wCloudWebSocketPushHandler) {
            wCloudWebSocketPushHandler.addSocketListener(webSocketListener);
        }
    }

    /**
     * 移除sdk中设备(等)状态变化的监听
     *
     * @param webSocketListener webSocketListener
     */
    public void removeWebSocketListener(WCloudWebsocketCallback webSocketListener) {
        if (null != wCloudWebSocketPushHandler) {
            wCloudWebSocketPushHandler.removeSocketListener(webSocketListener);
        }
    }

    /**
     * 断开websocket并移除所有监听
     */
    public void disconnectWebSocket() {
        if (null == wCloudWebSocketPushHandler) {
            return;
        }
        // Disconnects first, then removes every registered listener through the handler.
        wCloudWebSocketPushHandler.disConnect(this);
        wCloudWebSocketPushHandler.removeAllSocketListener();
    }

    /**
     * 重新连接
     */
    public void reconnectWebSocket() {
        if (null == wCloudWebSocketPushHandler) {
            return;
        }
        wCloudWebSocketPushHandler.reconnect();
    }
}
