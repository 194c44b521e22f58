package com.lanmenex.syretro.data.repository.common.source;

import com.lanmenex.syretro.sdk.common.entity.WCloudUpgradeInfo;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

/**
 * App-wide requests that belong to no other data source.
 */
public interface CommonDataSource {

    /**
     * 检查 App 更新
     */
    void checkAppUpgradeInfo(WCloudHttpCallback<WCloudUpgradeInfo> callback);
}
