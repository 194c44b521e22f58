/*
 * Stand-in for the wsmanager library (com.rabtman.wsmanager), which no registry reachable here
 * serves. Only the members the app calls: a websocket over OkHttp that connects on startConnect,
 * reports to a WsStatusListener, and after a failure or a close it did not ask for reconnects with a
 * growing delay (1 s doubling up to 30 s) until stopConnect.
 */
package com.rabtman.wsmanager;

import android.content.Context;

import com.rabtman.wsmanager.listener.WsStatusListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {
    private static final long FIRST_DELAY_MS = 1_000, MAX_DELAY_MS = 30_000;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WsManager-reconnect");
        t.setDaemon(true);
        return t;
    });

    private final String wsUrl;
    private final OkHttpClient client;
    private WsStatusListener listener;
    private WebSocket webSocket;      // the current socket, connecting or open; null when none
    private boolean open;
    private boolean stopped = true;
    private int attempts;
    private ScheduledFuture<?> pending;

    private WsManager(Builder builder) {
        this.wsUrl = builder.wsUrl;
        this.client = builder.client != null ? builder.client : new OkHttpClient();
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    /** Connects unless a socket is already connecting or open. */
    public synchronized void startConnect() {
        stopped = false;
        if (webSocket == null && pending == null) connect();
    }

    /** Closes the socket and cancels any planned reconnect. */
    public synchronized void stopConnect() {
        stopped = true;
        attempts = 0;
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
        if (webSocket != null) {
            WebSocket ws = webSocket;
            webSocket = null;
            open = false;
            if (!ws.close(1000, "stop")) ws.cancel();
        }
    }

    /** False when no socket is open or the frame could not be queued. */
    public synchronized boolean sendMessage(String msg) {
        return open && webSocket != null && webSocket.send(msg);
    }

    private void connect() {
        Request request = new Request.Builder().url(wsUrl).build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    private synchronized boolean isCurrent(WebSocket ws) {
        return ws == webSocket;
    }

    /** Drops the socket and, unless stopped, plans the next attempt. */
    private synchronized void lost(WebSocket ws) {
        if (ws != webSocket) return;
        webSocket = null;
        open = false;
        if (stopped || pending != null) return;
        long delay = Math.min(MAX_DELAY_MS, FIRST_DELAY_MS << Math.min(attempts, 5));
        attempts++;
        pending = TIMER.schedule(this::reconnect, delay, TimeUnit.MILLISECONDS);
    }

    private void reconnect() {
        WsStatusListener l;
        synchronized (this) {
            pending = null;
            if (stopped || webSocket != null) return;
            l = listener;
        }
        if (l != null) l.onReconnect();
        synchronized (this) {
            if (!stopped && webSocket == null && pending == null) connect();
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (WsManager.this) {
                if (ws != webSocket) return;
                open = true;
                attempts = 0;
            }
            if (listener != null) listener.onOpen(response);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (isCurrent(ws) && listener != null) listener.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (isCurrent(ws) && listener != null) listener.onMessage(bytes);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            if (!isCurrent(ws)) return;
            ws.close(1000, null);
            if (listener != null) listener.onClosing(code, reason);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            boolean current = isCurrent(ws);
            lost(ws);
            if (current && listener != null) listener.onClosed(code, reason);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            boolean current = isCurrent(ws);
            lost(ws);
            if (current && listener != null) listener.onFailure(t, response);
        }
    }

    public static class Builder {
        private String wsUrl;
        private OkHttpClient client;

        public Builder(Context context) {
        }

        public Builder wsUrl(String url) {
            this.wsUrl = url;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
