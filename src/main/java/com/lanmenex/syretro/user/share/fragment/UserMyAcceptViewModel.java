/*
 * Unbinds a device or group that another user shared with this account, picking a house id and the
 * matching model call, and reports the outcome through LiveData: a loading flag, the shared error
 * event, and the string "unBindSuccess" on the unbind event.
 */
package com.lanmenex.syretro.user.share.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareInfo;

public class UserMyAcceptViewModel extends BaseViewModel<UserMyAcceptModel> {
    private final MutableLiveData<String> mUnBindEvent = new MutableLiveData<>();
    private UserMyAcceptModel mUserMyAcceptModel;
    public UserMyAcceptViewModel(@NonNull Application application,
                                 @NonNull UserMyAcceptModel model) {
        super(application, model);
        mUserMyAcceptModel = model;
    }

    public LiveData<String> getUnBindEvent() {
        return mUnBindEvent;
    }

    public void unbind(WCloudUserShareInfo userShareInfo) {
        // Set before any work starts; the callback's completion branch clears it again.
        getShowLoadingViewEvent().postValue(true);

        int houseId;
        if (userShareInfo.getHouseId() != 0) {
            houseId = userShareInfo.getHouseId();
        } else {
            // No house id on the share: fall back to the labelled house
            HouseDetail houseDetail = mModel.getLabelHouse();
            // When there is no labelled house either, 0 is sent as the house id.
            houseId = houseDetail != null ? houseDetail.getHouseId() : 0;
        }

        // One callback serves both calls, so success, error and completion are reported the same
        // way for groups and devices.
        OnViewStateCallback<?> callback = state -> state
                .onSuccess(result -> mUnBindEvent.postValue("unBindSuccess"))
                .onError(getShowErrorViewEvent()::postValue)
                .onComplete(result -> getShowLoadingViewEvent().postValue(false));

        String deviceId = userShareInfo.getDeviceId();
        // Same case-insensitive "zdk_group" test the fragments use to show the group icon.
        if ("zdk_group".equalsIgnoreCase(userShareInfo.getDeviceType())) {
            mUserMyAcceptModel.unbindGroup(deviceId, houseId, callback);
        } else {
            mUserMyAcceptModel.unbindDevice(deviceId, houseId, callback);
        }
    }
}
