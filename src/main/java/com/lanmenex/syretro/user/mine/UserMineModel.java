/*
 * Wraps a UserRepository for remote profile fetches, share lookups and local reads of the stored
 * user details. The remote calls turn the repository's listener results into ViewState values and
 * pass them to the caller's callback. queryUserInfo, getUserType and getUserRegisterFrom look up
 * the user whose id getUserId returns.
 */
package com.lanmenex.syretro.user.mine;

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
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.util.List;

public class UserMineModel extends BaseModel {

    private UserRepository mUserRepository;

    private LiveData<UserDetail> mUserDetail;

    public UserMineModel(Application application) {
        super(application);
        // The repository pairs a remote data source with the app database, so one object serves
        // both network and local queries.
        mUserRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    public void fetchUserProfile(OnViewStateCallback<WCloudUser> callback) {
        mUserRepository.fetchUserProfile(new AuthProviderListener<WCloudUser>() {
            @Override
            public void httpSuccessCallback(WCloudUser data) {
                callback.onCallback(ViewState.ofSuccess(data));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // A failure becomes an error ViewState carrying the HTTP error's code and message.
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    public LiveData<UserDetail> queryUserInfo() {
        return mUserRepository.queryUserInfo(getUserId());
    }

    /**
     * The query string and callback go to getShareHouse unchanged.
     */
    public void getThingShare(String query, OnViewStateCallback<List<WCloudStayShare>> callback) {
        mUserRepository.getShareHouse(query, callback);
    }

    public int getUserType() {
        return mUserRepository.queryUserType(getUserId());
    }

    public int getUserRegisterFrom() {
        return mUserRepository.queryUserRegisterFrom(getUserId());
    }

}
