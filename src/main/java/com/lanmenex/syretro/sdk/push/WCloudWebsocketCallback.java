/*
 * Adapter with empty connection handlers, so subclasses implement only onMessage.
 */
package com.lanmenex.syretro.sdk.push;

public abstract class WCloudWebsocketCallback implements WCloudBaseWebsocketCallback {
    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable t) {
    }

}
