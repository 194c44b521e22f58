/*
 * Stand-in for the wsmanager library (com.rabtman.wsmanager), which no registry reachable here
 * serves: the status listener of WsManager. Every callback is a no-op unless overridden; they run on
 * OkHttp's websocket threads, not the Android main thread.
 */
package com.rabtman.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    /** Called just before a reconnect attempt starts. */
    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
