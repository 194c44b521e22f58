package com.lanmenex.syretro.sdk.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage

/**
 * The push SDK's receiver (declared in the manifest): hands each message to the observer set by
 * WCloudAliPushManager.setOnMessageObserver. With none set, it is dropped.
 */
class WCloudPushMessageReceiver : MessageReceiver() {
  override fun onNotificationOpened(context: Context, title: String?, summary: String?, extraMap: String?) {
    WCloudAliPushManager.pushMessageObserver?.onNotificationOpened(context, title, summary, extraMap)
  }

  override fun onMessage(context: Context, message: CPushMessage) {
    WCloudAliPushManager.pushMessageObserver?.onMessage(
      context, WCloudCPushMessage(message.messageId, message.content, message.traceInfo, message.appId, message.title)
    )
  }

  override fun onNotification(context: Context, title: String?, summary: String?, extraMap: Map<String, String>?) {
    WCloudAliPushManager.pushMessageObserver?.onNotification(context, title, summary, extraMap)
  }
}
