/*
 * Passes room-screen actions for devices and groups to the cloud data sources and returns each
 * result through an OnViewStateCallback. Single-device commands and property reads go through the
 * device data source alone. Group commands and unbinding also carry the house id from getHouseId,
 * so they act in the current house. The constructor builds each source once, and they live as long
 * as the model.
 */
package com.lanmenex.syretro.family.room.detail;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseFamilyModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.data.repository.group.GroupRepository;
import com.lanmenex.syretro.data.repository.group.source.GroupDataSourceImpl;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;

import java.util.List;

/**
 * 房间设备控制: device and group commands through the cloud, within the current house.
 */
public class RoomDetailModel extends BaseFamilyModel {

    /**
     * The database singleton, kept so that the group data source below is built on this same
     * instance.
     */
    protected final AppDatabase mDatabase;
    protected final DeviceDataSourceImpl mDeviceDataSource;
    protected final GroupRepository mGroupRepository;

    public RoomDetailModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(application);
        mDeviceDataSource = new DeviceDataSourceImpl(application);
        mGroupRepository = new GroupRepository(application, new GroupDataSourceImpl(mDatabase));
    }

    /**
     * Only this call wraps the callback with toViewState; the other methods hand the caller's
     * callback to the source as it is.
     */
    public void sendCommand(WCloudDeviceRegistration.CommandParams params, OnViewStateCallback<Object> callback) {
        mDeviceDataSource.sendCommand(params, toViewState(callback));
    }

    public void sendGroupCommand(int groupId, WCloudDeviceRegistration.CommandParams params, OnViewStateCallback<Object> callback) {
        mGroupRepository.groupSendCommand(getHouseId(), groupId, params, callback);
    }

    /**
     * Unbinding is scoped to the house id read at the moment of the call.
     */
    public void deleteDevice(DeviceDetail device, OnViewStateCallback<String> callback) {
        mDeviceDataSource.unbindDevice(device, getHouseId(), callback);
    }

    public void fetchDeviceProperties(List<WCloudDeviceRequestInfo> devices, OnViewStateCallback<WCloudListInfo<WCloudDeviceProperty>> callback) {
        mDeviceDataSource.fetchDeviceProperties(devices, callback);
    }
}
