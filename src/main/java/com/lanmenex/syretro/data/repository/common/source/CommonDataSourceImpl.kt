/*
 * Forwards the app upgrade check to the SDK's other API, passing the caller's callback through
 * unchanged.
 */
package com.lanmenex.syretro.data.repository.common.source

import com.lanmenex.syretro.sdk.WCloudAPISDK
import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback

internal class CommonDataSourceImpl: CommonDataSource {

    override fun checkAppUpgradeInfo(callback: WCloudHttpCallback<WCloudUpgradeInfo>) {
        WCloudAPISDK.getOtherApi().checkAppVersionInfo(callback)
    }
}
