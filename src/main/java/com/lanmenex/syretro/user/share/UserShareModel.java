/*
 * Loads the user's shared and accepted devices for the share screen. It forwards the caller's
 * view-state callback through BaseModel's toViewState to its own data source. It keeps no other
 * state.
 */
package com.lanmenex.syretro.user.share;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.repository.user.source.UserDataSource;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareAndAcceptPlus;

/**
 * Model of the share screen: the user's shared and accepted devices from the cloud.
 */
public class UserShareModel extends BaseModel {

    /**
     * The data source is created per model instance, and no database is passed to it.
     */
    private final UserDataSource mDataSource = new UserDataSourceImpl();

    public UserShareModel(Application application) {
        super(application);
    }

    public void fetchMyShareAndAcceptDevices(OnViewStateCallback<WCloudUserShareAndAcceptPlus> callback) {
        mDataSource.fetchMyShareAndAcceptDevices(toViewState(callback));
    }
}
