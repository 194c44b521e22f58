/*
 * Serves the device settings screen from the database and the cloud, scoped to the current house.
 * Reads return LiveData from the house, device and room tables. Cloud actions go to the device
 * data source and group repository from the base model, or to the user data source held here, and
 * report through OnViewStateCallback. getHouseId is read at each call, so a call made after a
 * house switch uses the new house. Calls whose source takes another callback type go through
 * toViewState.
 */
package com.lanmenex.syretro.device.setting;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.DeviceWithRoomDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.repository.room.RoomRepository;
import com.lanmenex.syretro.data.repository.room.source.RoomDataSourceImpl;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.family.room.detail.RoomDetailModel;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.share.entity.WCloudThingShare;

import java.util.List;

/**
 * 设备设置 model: one device (or group) of the current house: its row and room, and its cloud
 * settings, shares and firmware.
 */
public class DeviceSettingModel extends RoomDetailModel {

    /**
     * Built after super(application), over the base model's mDatabase.
     */
    private final RoomRepository mRoomRepository;
    private final UserDataSourceImpl mUserDataSource = new UserDataSourceImpl();

    public DeviceSettingModel(Application application) {
        super(application);
        mRoomRepository = new RoomRepository(new RoomDataSourceImpl(application), mDatabase);
    }

    public LiveData<HouseDetail> getHouseDetail() {
        return mDatabase.houseDao().loadHouseById(getHouseId());
    }

    public LiveData<DeviceWithRoomDetail> getDeviceWithRoomById(String deviceId) {
        return mDatabase.deviceDao().loadDeviceWithRoomById(deviceId, getHouseId());
    }

    public LiveData<List<RoomDetail>> getCurHouseAllRooms() {
        return mRoomRepository.getAllRoomById(getHouseId());
    }

    /**
     * Reads the room by id only; unlike the other reads it takes no house id.
     */
    public LiveData<RoomDetail> getRoomById(int roomId) {
        return mRoomRepository.getRoomById(roomId);
    }

    public void fetchDeviceBasicInfo(String deviceId, OnViewStateCallback<WCloudDeviceBasicInfo> callback) {
        mDeviceDataSource.fetchDeviceBasicInfo(getHouseId(), deviceId, callback);
    }

    public void checkDeviceFirmVersion(String deviceId, String productKey, OnViewStateCallback<WCloudDeviceFirmwareInfo> callback) {
        mDeviceDataSource.checkDevFirmwareVersion(deviceId, productKey, callback);
    }

    public void checkDeviceLabel(String productKey, OnViewStateCallback<List<WCloudDeviceLabel>> callback) {
        mDeviceDataSource.checkDevLabel(productKey, callback);
    }

    public void modifyDeviceName(DeviceDetail device, String name, OnViewStateCallback<WCloudDeviceBasicInfo> callback) {
        if (device.isGroup()) {
            // A group's deviceId holds its numeric group id, and Integer.parseInt throws
            // NumberFormatException if it is not a number. The group rename gives no basic info
            // back, so success is reported with an empty WCloudDeviceBasicInfo, and errors keep
            // their code and message.
            mGroupRepository.updateGroupName(getHouseId(), Integer.parseInt(device.getDeviceId()), name, state -> state
                    .onSuccess(data -> callback.onCallback(ViewState.ofSuccess(new WCloudDeviceBasicInfo())))
                    .onError(error -> callback.onCallback(ViewState.ofError(error.code, error.message))));
            // The return keeps a group from also going through the device rename.
            return;
        }
        mDeviceDataSource.modifyDeviceName(device, getHouseId(), name, callback);
    }

    public void modifyDeviceRoom(List<DeviceDetail> devices, RoomDetail room, OnViewStateCallback<Object> callback) {
        mDeviceDataSource.modifyDeviceRoom(devices, getHouseId(), room, callback);
    }

    public void shareDeviceByAccount(String deviceId, String account, OnViewStateCallback<Object> callback) {
        mDeviceDataSource.shareDeviceByAccount(deviceId, account, callback);
    }

    public void shareGroupByAccount(int groupId, String account, OnViewStateCallback<Object> callback) {
        // Group sharing is passed toViewState(callback) while device sharing takes the callback
        // directly, so the two sources take different callback types.
        mDeviceDataSource.shareGroupByAccount(groupId, account, toViewState(callback));
    }

    public void shareV2House(String shareType, WCloudThingShare share, OnViewStateCallback<Object> callback) {
        mUserDataSource.shareV2House(shareType, share, toViewState(callback));
    }

    public void fetchDeviceShareCode(String deviceId, OnViewStateCallback<String> callback) {
        mDeviceDataSource.fetchDeviceShareCode(getHouseId(), deviceId, callback);
    }

    public void fetchGroupShareCode(int groupId, OnViewStateCallback<String> callback) {
        // Group share codes come from the group repository and device share codes from the device
        // data source; both are scoped to the current house.
        mGroupRepository.fetchGroupShareCode(getHouseId(), groupId, callback);
    }
}
