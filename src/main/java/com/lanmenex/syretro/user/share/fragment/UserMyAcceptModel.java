/*
 * Unbinds a device or group that was shared to the user. Devices go through a device data source
 * and groups through a GroupRepository over the app database. Both methods pass the caller's raw
 * callback straight through. getLabelHouse wraps the current house id in a HouseDetail for callers
 * that need one.
 */
package com.lanmenex.syretro.user.share.fragment;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.data.repository.group.GroupRepository;
import com.lanmenex.syretro.data.repository.group.source.GroupDataSourceImpl;

/**
 * Unbinds a device or group shared to the user; the cloud then drops that share.
 */
public class UserMyAcceptModel extends BaseModel {

    private final DeviceDataSourceImpl mDeviceDataSource;
    private final GroupRepository mGroupRepository;

    public UserMyAcceptModel(Application application) {
        super(application);
        mDeviceDataSource = new DeviceDataSourceImpl(application);
        // The group repository needs the application and a data source built over the app
        // database.
        mGroupRepository = new GroupRepository(application, new GroupDataSourceImpl(AppDatabase.getInstance(application)));
    }

    /**
     * The current house, or null when none is chosen.
     */
    public HouseDetail getLabelHouse() {
        // A house id of 0 is treated as no house chosen.
        if (getHouseId() == 0) {
            return null;
        }
        // Only the house id is set on the returned HouseDetail, so every other field keeps its
        // default.
        HouseDetail houseDetail = new HouseDetail();
        houseDetail.setHouseId(getHouseId());
        return houseDetail;
    }

    /**
     * The callback is a raw type, so the unchecked warning from passing it on is suppressed.
     */
    @SuppressWarnings("unchecked")
    public void unbindDevice(String deviceId, int houseId, OnViewStateCallback callback) {
        mDeviceDataSource.unbindDevice(deviceId, houseId, callback);
    }

    @SuppressWarnings("unchecked")
    public void unbindGroup(String groupId, int houseId, OnViewStateCallback callback) {
        // groupId must hold a decimal integer, or parseInt throws NumberFormatException before any
        // request is sent. For example, "42" deletes group 42 in the given house.
        mGroupRepository.deleteGroup(houseId, Integer.parseInt(groupId), callback);
    }
}
