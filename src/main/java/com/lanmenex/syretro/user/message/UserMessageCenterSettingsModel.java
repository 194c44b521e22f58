/*
 * Forwards push-switch requests to a UserRepository built over the network data source and the app
 * database. There is no logic of its own, and every callback receives the repository's ViewState
 * directly.
 */
package com.lanmenex.syretro.user.message;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;

public class UserMessageCenterSettingsModel extends BaseModel {

    UserRepository mUserRepository;

    public UserMessageCenterSettingsModel(Application application) {
        super(application);
        mUserRepository = new UserRepository(
                new UserDataSourceImpl(),
                AppDatabase.getInstance(application)
        );
    }

    /**
     * The uid is supplied by the caller. The view model passes getUserId(), so this method does no
     * lookup of its own.
     */
    public void pushControl(int type, int enable, String uid, OnViewStateCallback<WCloudPushSwitchStatus.ControlListBean> callback) {
        mUserRepository.pushControl(type, enable, uid, callback);
    }

    public void fetchMessageCenterPushSwitchStatus(String pushType, OnViewStateCallback<WCloudPushSwitchStatus> callback) {
        mUserRepository.fetchMessageCenterPushSwitchStatus(pushType, callback);
    }
}
