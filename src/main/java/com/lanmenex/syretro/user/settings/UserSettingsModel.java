/*
 * Backs the settings and account-security screens with a single UserRepository built over the app
 * database. Each getter queries the repository with the current user id, and each action passes
 * the caller's view-state callback straight through, so results reach the view model through that
 * callback.
 */
package com.lanmenex.syretro.user.settings;

import android.app.Application;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;

/**
 * Model of the settings and account-security screens: the stored profile, logout and account
 * deletion.
 */
public class UserSettingsModel extends BaseModel {

    private final UserRepository mUserRepository;

    public UserSettingsModel(Application application) {
        super(application);
        // Each model builds its own repository and data source, so state held inside them is not
        // shared with other screens.
        mUserRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    public int getUserRegisterFrom() {
        return mUserRepository.queryUserRegisterFrom(getUserId());
    }

    public int getUserType() {
        return mUserRepository.queryUserType(getUserId());
    }

    public void fetchUserProfile() {
        // A null callback means the refreshed profile is not reported back here.
        mUserRepository.fetchUserProfile(null);
    }

    public void logout(OnViewStateCallback<Object> callback) {
        mUserRepository.logout(callback);
    }

    public void deleteAccountCheck(OnViewStateCallback<Object> callback) {
        mUserRepository.deleteAccountCheck(callback);
    }

    /**
     * Without a code: for a third-party account with no bound phone or email.
     */
    public void deleteAccount(OnViewStateCallback<Object> callback) {
        // The empty string is passed in place of a verification code, and the repository receives
        // exactly that value.
        mUserRepository.deleteAccount("", callback);
    }
}
