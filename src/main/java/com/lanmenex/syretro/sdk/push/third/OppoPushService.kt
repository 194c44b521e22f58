/*
 * Registers the app with Oppo's push channel through the Alibaba push SDK, passing the key and
 * secret given at construction.
 */
package com.lanmenex.syretro.sdk.push.third

import android.app.Application
import com.alibaba.sdk.android.push.register.OppoRegister
import com.lanmenex.syretro.sdk.push.WCloudThirdPushService

class OppoPushService(private val key: String, private val secret: String): WCloudThirdPushService {

    override fun register(application: Application) {
        OppoRegister.register(application, key, secret)
    }
}
