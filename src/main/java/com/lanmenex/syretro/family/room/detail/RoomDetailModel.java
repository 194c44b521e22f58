package com.lanmenex.syretro.family.room.detail;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseFamilyModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.device.source.DeviceDataSourceImpl;
import com.lanmenex.syretro.data.repository.group.GroupRepository;
import com.lanmenex.syretro.data.repository.group.source.GroupDataSourceImpl;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;

/**
 * 房间设备控制: device and group commands through the cloud, within the current house.
 */
public class RoomDetailModel extends BaseFamilyModel {

    protected final AppDatabase mDatabase;
    protected final DeviceDataSourceImpl mDeviceDataSource;
    protected final GroupRepository mGroupRepository;

    public RoomDetailModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(application);
        mDeviceDataSource = new DeviceDataSourceImpl(application);
        mGroupRepository = new GroupRepository(application, new GroupDataSourceImpl(mDatabase));
    }

    public void sendCommand(WCloudDeviceRegistration.CommandParams params, OnViewStateCallback<Object> callback) {
        mDeviceDataSource.sendCommand(params, toViewState(callback));
    }

    public void sendGroupCommand(int groupId, WCloudDeviceRegistration.CommandParams params, OnViewStateCallback<Object> callback) {
        mGroupRepository.groupSendCommand(getHouseId(), groupId, params, callback);
    }

    /**
     * An SDK callback that hands its outcome on as a ViewState: the data, or the SDK's code and
     * message.
     */
    public static <T> WCloudHttpCallback<T> toViewState(OnViewStateCallback<T> callback) {
        return new WCloudHttpCallback<T>() {
            @Override
            public void httpSuccessCallback(T data) {
                callback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        };
    }
}
