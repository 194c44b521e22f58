/*
 * Keeps one push WebSocket to the server's message subscription endpoint and routes incoming
 * frames to the session manager's callback. initWebSocket runs under a lock: it first tears down
 * any previous socket, then registers a connectivity receiver, builds the shared OkHttp client
 * once and starts a WsManager on the subscription URL. The client's first interceptor adds the
 * current access token as a token query parameter to each request. When the receiver sees a
 * connected network it calls reconnect on the existing manager, and disConnect undoes both the
 * receiver and the manager.
 */
package com.lanmenex.syretro.sdk.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.lanmenex.syretro.sdk.WCloudSessionManager;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.utils.LogUtil;
import com.lanmenex.syretro.sdk.utils.PermissionUtil;
import com.lanmenex.syretro.sdk.utils.WCloudSystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

public class WCloudWebSocketPushHandler {

    public static WCloudWebSocketPushHandler wCloudWebSocketPushHandler;

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * building another instance after the first thread has set the field.
     */
    public static WCloudWebSocketPushHandler sharedInstance() {
        if (wCloudWebSocketPushHandler == null) {
            synchronized (WCloudWebSocketPushHandler.class) {
                if (wCloudWebSocketPushHandler == null) {
                    wCloudWebSocketPushHandler = new WCloudWebSocketPushHandler();
                }
            }
        }

        return wCloudWebSocketPushHandler;
    }

    /**
     * Serializes initWebSocket; it is taken with lockInterruptibly, so an interrupt while waiting
     * throws, the exception is only printed, and that init does nothing.
     */
    public final Lock mLock = new ReentrantLock();
    public OkHttpClient mOkHttpClient;
    /**
     * Null before the first init and after disConnect, which turns reconnect and sendMsg into
     * no-ops.
     */
    public WsManager mWsManager;

    /**
     * Plain ArrayList with no locking; addSocketListener lets the same callback be added twice.
     */
    public List<WCloudWebsocketCallback> mWebSocketCallback = new ArrayList<>();

    public final AtomicBoolean isRegisterReceiver = new AtomicBoolean(false);


    //网络变化监听
    public final BroadcastReceiver mNetworkBroadcastReceiver = new BroadcastReceiver() {
        // Reacts only to CONNECTIVITY_ACTION, and only when the active network reports connected;
        // disconnect broadcasts fall through without any call.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return;
                }
                try {
                    // Network state is read only when ACCESS_NETWORK_STATE is granted; otherwise
                    // the broadcast is ignored, and an exception from the check or the lookup is
                    // printed rather than thrown.
                    if (PermissionUtil.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            //网络已连接
                            reconnect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Logs socket events; only text and binary messages are passed on, to the session manager's
     * current websocket callback.
     */
    public final WsStatusListener mStatusListener = new WsStatusListener() {

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            Log.e("ws", "onClosed");
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            Log.e("ws", "onClosing");

        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            Log.e("ws", t.getMessage(), t);
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            Log.e("ws", "onMessage :: " + text);
            // The callback is looked up on each message, so one set on the session manager after
            // connecting still gets later frames, and a null one drops them.
            if (WCloudSessionManager.sharedInstance().getWebsocketCallback() != null) {
                WCloudSessionManager.sharedInstance().getWebsocketCallback().onMessage(text);
            }
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            Log.e("ws", "onReconnect");
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
            if (WCloudSessionManager.sharedInstance().getWebsocketCallback() != null) {
                // Binary frames carry the same UTF-8 JSON as text frames.
                WCloudSessionManager.sharedInstance().getWebsocketCallback().onMessage(bytes.utf8());
            }
        }

    };

    /**
     * Requires the session manager's system settings and authorization; with either null it logs
     * and returns, leaving any earlier socket running.
     */
    public void initWebSocket(Application mContext) {
        try {
            mLock.lockInterruptibly();
            try {
                WCloudSystemSettings systemSettings = WCloudSessionManager.sharedInstance().systemSettings;
                if(systemSettings == null || WCloudSessionManager.sharedInstance().getAuthorization() == null){
                    Log.e("ws", "WCloudSessionManager.systemSettings == null or WCloudSessionManager.authorization == null, 请检查代码");
                    return;
                }

                // Stopping the old manager and unregistering the receiver first lets
                // initOkHttpClient register again, so repeated inits replace the earlier socket
                // instead of adding a second one.
                disConnect(mContext);

                initOkHttpClient(mContext);
                // A base URL B from websocketServiceBaseUrl yields
                // B/api/v1/message_push_subscribe.
                String url = String.format(
                        "%s/api/v1/message_push_subscribe",
                        WCloudSystemUtils.websocketServiceBaseUrl(WCloudSessionManager.sharedInstance().systemSettings));
                Log.e("ws", url);

                mWsManager = new WsManager.Builder(mContext)
                        .wsUrl(url)
                        .client(mOkHttpClient)
                        .build();
                mWsManager.setWsStatusListener(mStatusListener);
                mWsManager.startConnect();
            } finally {
                mLock.unlock();
            }
        } catch (Exception e) {
            // Any failure here, an interrupt while waiting for the lock included, is printed and
            // not rethrown to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Takes no lock; a second call does nothing, because the flag is already false and the manager
     * already null.
     */
    public void disConnect(Application mContext) {
        //unregister
        if (isRegisterReceiver.compareAndSet(true, false)) {
            mContext.unregisterReceiver(mNetworkBroadcastReceiver);
        }

        if (mWsManager != null) {
            mWsManager.stopConnect();
            mWsManager = null;
        }
    }

    public void addSocketListener(WCloudWebsocketCallback webSocketCallback) {
        if (webSocketCallback != null) {
            mWebSocketCallback.add(webSocketCallback);
        }
    }

    /**
     * List.remove drops only the first equal entry, so a callback added twice stays in the list
     * once.
     */
    public void removeSocketListener(WCloudWebsocketCallback webSocketCallback) {
        if (webSocketCallback != null && mWebSocketCallback.contains(webSocketCallback)) {
            mWebSocketCallback.remove(webSocketCallback);
        }
    }

    public void removeAllSocketListener() {
        mWebSocketCallback.clear();
    }

    /**
     * Restarts the existing manager with its original URL and client; it never creates a manager,
     * so before initWebSocket it has no effect.
     */
    public void reconnect() {
        if (mWsManager != null) {
            mWsManager.startConnect();
        }
    }

    /**
     * Messages sent while no manager exists are dropped without notice, and the result of
     * sendMessage is not checked.
     */
    public void sendMsg(String msg) {
        if (mWsManager != null) {
            mWsManager.sendMessage(msg);
        }
    }

    private void initOkHttpClient(Application application) {
        // Registered on every init, since disConnect unregisters it. A failed registration is only
        // logged. The client is still built, but there are no network-change reconnects.
        try {
            if (isRegisterReceiver.compareAndSet(false, true)) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                application.registerReceiver(mNetworkBroadcastReceiver, filter);
            }
        } catch (Exception e) {
            LogUtil.e("网络监听广播注册失败：", e);
        }

        // The client is built on the first init only and later inits reuse it; the token is read
        // per request, not fixed here.
        if (mOkHttpClient == null) {
            // The log shows the token query parameter as ***, as the token interceptor's own log does.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message ->
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message.replaceAll("token=[^&\\s]+", "token=***")));
            interceptor.level(HttpLoggingInterceptor.Level.BODY);

            // The 15-second ping interval makes OkHttp send WebSocket pings on this connection;
            // the token interceptor is added before the logging one, so logged URLs already carry
            // the added parameter.
            mOkHttpClient = new OkHttpClient.Builder()
                    .pingInterval(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request originalRequest = chain.request();
                            WCloudAuthorization authorization = WCloudSessionManager.sharedInstance().getAuthorization();
                            // Without an authorization, or with an empty token, the request goes
                            // out unchanged, so the server sees no token at all.
                            if (authorization == null || TextUtils.isEmpty(authorization.getAccessToken())) {
                                return chain.proceed(originalRequest);
                            }
                            Log.e("ws", "1intercept::" + originalRequest.url().url().toString());
                            // addQueryParameter appends, so .../message_push_subscribe becomes
                            // .../message_push_subscribe?token=T; a URL already holding a token
                            // would carry two.
                            HttpUrl url = originalRequest.url().newBuilder().addQueryParameter("token", WCloudSessionManager.sharedInstance().getAuthorization().getAccessToken()).build();
                            Log.e("ws", "2intercept::" + url.newBuilder().setQueryParameter("token", "***").build().url().toString());
                            Request request = originalRequest.newBuilder().url(url).build();

                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(interceptor)
                    .build();
        }
    }

}
