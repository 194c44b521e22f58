/*
 * Receives the title, summary and optional extras when a user opens a system push notification.
 */
package com.lanmenex.syretro.sdk.push

interface WCloudPushSysMessageObserver {
  fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String,String>?)
}
