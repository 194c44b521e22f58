/*
 * Gives the message-center screen access to task logs by forwarding a request to a UserRepository
 * built over the network data source and the app database.
 */
package com.lanmenex.syretro.user.message;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;

public class UserMessageCenterModel extends BaseModel {

    UserRepository mUserRepository;

    public UserMessageCenterModel(Application application) {
        super(application);
        mUserRepository = new UserRepository(
                new UserDataSourceImpl(),
                AppDatabase.getInstance(application)
        );
    }

    /**
     * Every filter and paging value is passed to the repository unchanged, and the callback
     * receives its ViewState directly. This method checks nothing, so any validation of page
     * numbers or empty filters happens elsewhere or not at all.
     */
    public void fetchMessageCenterTaskList(String startTime,
                                           String endTime,
                                           int pageNumber,
                                           int pageSize,
                                           String deviceId,
                                           String taskId,
                                           String taskType,
                                           OnViewStateCallback<WCloudTaskLogList> callback) {
        mUserRepository.fetchMessageCenterTaskList(startTime, endTime, pageNumber, pageSize, deviceId, taskId, taskType, callback);
    }
}
