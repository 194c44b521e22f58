/*
 * Callback contract for push socket events: connection success, connection failure and each
 * received text message.
 */
package com.lanmenex.syretro.sdk.push;

public interface WCloudBaseWebsocketCallback {
    void onConnected();

    void onConnectFailed(Throwable t);

    void onMessage(String text);
}
