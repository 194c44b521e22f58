/*
 * Registers the app with Huawei's push channel through the Alibaba push SDK's Huawei register
 * helper.
 */
package com.lanmenex.syretro.sdk.push.third

import android.app.Application
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.lanmenex.syretro.sdk.push.WCloudThirdPushService

class HuaWeiPushService: WCloudThirdPushService {

    override fun register(application: Application) {
        HuaWeiRegister.register(application)
    }
}
