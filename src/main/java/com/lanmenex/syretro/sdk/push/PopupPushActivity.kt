/*
 * Passes the title, summary and extras of an opened system notification to the observer set in
 * WCloudAliPushManager, and does nothing if none is set.
 */
package com.lanmenex.syretro.sdk.push

import com.alibaba.sdk.android.push.AndroidPopupActivity

/** 接收到推送通知后的回调处理 */
class PopupPushActivity : AndroidPopupActivity() {
  override fun onSysNoticeOpened(title: String, summary: String, extMap: MutableMap<String, String>?) {
    WCloudAliPushManager.pushSysMessageObserver?.onSysNoticeOpened(title, summary, extMap)
  }
}
