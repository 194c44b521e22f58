/*
 * Registers the app with Meizu's push channel through the Alibaba push SDK, passing the app id and
 * key given at construction.
 */
package com.lanmenex.syretro.sdk.push.third

import android.app.Application
import com.alibaba.sdk.android.push.register.MeizuRegister
import com.lanmenex.syretro.sdk.push.WCloudThirdPushService

class MeiZuPushService(private val appId: String, private val appKey: String) :
    WCloudThirdPushService {
    override fun register(application: Application) {
        MeizuRegister.register(application, appId, appKey)
    }
}
