/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push.notification): a pass-through
 * (non-notification) message as MessageReceiver.onMessage gets it.
 */
package com.alibaba.sdk.android.push.notification;

/**
 * Holds the five values passed to the constructor; there are no setters, so they never change.
 */
public class CPushMessage {
    private final String messageId, appId, title, content, traceInfo;

    public CPushMessage(String messageId, String appId, String title, String content, String traceInfo) {
        this.messageId = messageId;
        this.appId = appId;
        this.title = title;
        this.content = content;
        this.traceInfo = traceInfo;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTraceInfo() {
        return traceInfo;
    }
}
