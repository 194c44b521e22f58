/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which no registry reachable here
 * serves: the receiver the app subclasses and declares in its manifest for the SDK's broadcasts.
 * ACTION_OPENED (a notification was tapped) and ACTION_RECEIVE (a message, or a notification when
 * EXTRA_CONTENT is absent) carry title, summary and the extras map as JSON.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String EXTRA_TITLE = "title", EXTRA_SUMMARY = "summary", EXTRA_MAP = "extraMap",
            EXTRA_MESSAGE_ID = "messageId", EXTRA_APP_ID = "appId", EXTRA_CONTENT = "content", EXTRA_TRACE = "traceInfo";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE), summary = intent.getStringExtra(EXTRA_SUMMARY),
                extraMap = intent.getStringExtra(EXTRA_MAP);
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if (intent.hasExtra(EXTRA_CONTENT)) {
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getStringExtra(EXTRA_APP_ID), title,
                        intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_TRACE)));
            } else {
                onNotification(context, title, summary, extraMap(extraMap));
            }
        }
    }

    /** A notice's extras, sent as JSON object text; null stays null. */
    static Map<String, String> extraMap(String json) {
        return json == null ? null : new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
