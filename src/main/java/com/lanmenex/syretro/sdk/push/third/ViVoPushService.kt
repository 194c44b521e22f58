/*
 * Registers the app with Vivo's push channel through the Alibaba push SDK's Vivo register helper.
 */
package com.lanmenex.syretro.sdk.push.third

import android.app.Application
import com.alibaba.sdk.android.push.register.VivoRegister
import com.lanmenex.syretro.sdk.push.WCloudThirdPushService

class ViVoPushService : WCloudThirdPushService {
    override fun register(application: Application) {
        VivoRegister.register(application)
    }
}
