/*
 * Serves the user-center screen through a UserRepository built over the network data source and
 * the app database. Nickname and avatar changes go to the server first. On success, the returned
 * user's name or icon is written to the local user row inside a database transaction, and only
 * then is the caller given a success ViewState. A failure becomes an error ViewState that carries
 * the server's code and message. The reads are all keyed by getUserId() from BaseModel.
 */
package com.lanmenex.syretro.user.center;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

public class UserCenterModel extends BaseModel {

    private UserRepository mUserRepository;

    public UserCenterModel(Application application) {
        super(application);
        // The repository is created once per model, and every call in this class goes through it.
        mUserRepository = new UserRepository(
                new UserDataSourceImpl(),
                AppDatabase.getInstance(application)
        );
    }

    public void updateUserNickName(String nickname, OnViewStateCallback<WCloudUser> callback) {
        mUserRepository.updateUserNickName(nickname, new AuthProviderListener<WCloudUser>() {
            @Override
            public void httpSuccessCallback(WCloudUser data) {
                // The row is matched by the uid in the server response, not by getUserId(), and it
                // is written before the callback so the local copy already holds the new name when
                // success is reported.
                AppDatabase.getInstance(mApplication).runInTransaction(() -> {
                    AppDatabase.getInstance(mApplication).userDao().updateNameById(data.getNickName(), data.getUid());
                });

                callback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // The HTTP error is turned into a ViewState error with the same code and message,
                // so the view model decides how to show it.
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    public LiveData<UserDetail> queryUserInfo() {
        return mUserRepository.queryUserInfo(getUserId());
    }

    public void updateUserAvatar(String pathName, OnViewStateCallback<WCloudUser> callback) {
        mUserRepository.updateUserAvatar(pathName, new AuthProviderListener<WCloudUser>() {
            @Override
            public void httpSuccessCallback(WCloudUser data) {
                // The avatar path follows the same order as the nickname: the local icon is stored
                // first, then the caller is told of success.
                AppDatabase.getInstance(mApplication).runInTransaction(() -> {
                    AppDatabase.getInstance(mApplication).userDao().updateIconById(data.getIcon(), data.getUid());
                });

                callback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    public int getUserType() {
        return mUserRepository.queryUserType(getUserId());
    }

    public int getUserRegisterFrom() {
        return mUserRepository.queryUserRegisterFrom(getUserId());
    }

    public void fetchUserProfile() {
        // Passes null as the callback, so this method reports no result or error to its caller.
        mUserRepository.fetchUserProfile(null);
    }
}
