package com.lanmenex.syretro.sdk.push

import android.content.Context

/**
 * What the push SDK delivers, handed on by WCloudPushMessageReceiver: a tapped notification (its
 * extras as JSON), a pass-through message and a shown notification.
 */
interface WCloudPushMessageObserver {
  fun onNotificationOpened(context: Context, title: String?, summary: String?, extraMap: String?)

  fun onMessage(context: Context, cPushMessage: WCloudCPushMessage)

  fun onNotification(context: Context, title: String?, summary: String?, extraMap: Map<String, String>?)
}
