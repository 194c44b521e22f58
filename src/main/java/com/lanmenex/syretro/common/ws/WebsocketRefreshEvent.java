package com.lanmenex.syretro.common.ws;

/**
 * Posted on EventBus when a push frame changed what screens show. type says what changed (see
 * WSMessageHandleModel; 7 = a device went on- or offline, 0 = unspecified) and deviceId which
 * device or group, when one is concerned.
 */
public class WebsocketRefreshEvent {

    public int type;
    public String deviceId;

    public WebsocketRefreshEvent() {
    }

    public WebsocketRefreshEvent(int type, String deviceId) {
        this.type = type;
        this.deviceId = deviceId;
    }
}
