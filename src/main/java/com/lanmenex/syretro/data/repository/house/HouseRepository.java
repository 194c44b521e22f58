/*
 * Passes the house firmware query to a HouseDataSourceImpl built from the application. The
 * view-state callback goes to the data source unchanged rather than through createCallback.
 */
package com.lanmenex.syretro.data.repository.house;

import android.app.Application;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.house.source.HouseDataSource;
import com.lanmenex.syretro.data.repository.house.source.HouseDataSourceImpl;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;

import java.util.List;

/**
 * House repository over HouseDataSourceImpl.
 */
public class HouseRepository extends BaseRepository {

    private final HouseDataSource mDataSource;

    public HouseRepository(Application application) {
        mDataSource = new HouseDataSourceImpl(application);
    }

    /**
     * 获取家庭内设备的最新固件列表
     */
    public void fetchDeviceOTAListInfo(String houseId, OnViewStateCallback<List<WCloudDeviceFirmwareInfo>> callback) {
        // The house id is a string here, while deleteHouse and the other house calls of the data
        // source take an int id.
        mDataSource.fetchDeviceOTAListInfo(houseId, callback);
    }
}
