/*
 * Passes the device label query to a DeviceDataSourceImpl built from the application. The
 * view-state callback goes straight to the data source, without createCallback.
 */
package com.lanmenex.syretro.data.repository.device;

import android.app.Application;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSource;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;

import java.util.List;

/**
 * Device repository over DeviceDataSourceImpl.
 */
public class DeviceRepository extends BaseRepository {

    private final DeviceDataSource mDataSource;

    public DeviceRepository(Application application) {
        mDataSource = new DeviceDataSourceImpl(application);
    }

    /**
     * 查询产品的 OTA 类型标签
     */
    public void checkDeviceLabel(String productKey, OnViewStateCallback<List<WCloudDeviceLabel>> callback) {
        // The product key and callback are handed on unchanged, so the data source reports to this
        // callback directly.
        mDataSource.checkDevLabel(productKey, callback);
    }
}
