/*
 * Implemented by each third-party push channel. WCloudAliPushManager calls register after the main
 * SDK registers.
 */
package com.lanmenex.syretro.sdk.push

import android.app.Application

interface WCloudThirdPushService {
  fun register(application: Application)
}
