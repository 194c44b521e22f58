/*
 * Serves the account screens: login, registration, verify codes, password resets, account binding
 * and deletion, profile, shared-house invites and message-center push settings. Most requests go
 * to UserDataSource with their view-state callback wrapped by createCallback. Login, WeChat login,
 * auth-code login and profile edits pass the SDK listener or callback through unchanged, and the
 * message-center list and push-status queries hand the view-state callback over as is. Profiles
 * reach the user table through saveProfile, which reads the user name saved at login into
 * accountName, and the query methods read that table back by uid.
 */
package com.lanmenex.syretro.data.repository.user;

import androidx.lifecycle.LiveData;

import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.UserDetail;
import com.lanmenex.syretro.data.repository.BaseRepository;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSource;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.message.entity.WCloudPushSwitchStatus;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.AuthProviderListener;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

import java.util.List;

/**
 * User repository. Account requests go through UserDataSource and are reported as ViewState, login
 * and profile edits keep the SDK listener, and profile reads come from the local user table.
 */
public class UserRepository extends BaseRepository {

    private final UserDataSource mDataSource;
    private final AppDatabase mDatabase;

    public UserRepository(UserDataSource dataSource, AppDatabase database) {
        mDataSource = dataSource;
        mDatabase = database;
    }

    /**
     * 账号密码登录，不需要图形验证码
     */
    public void login(String userName, String password, AuthProviderListener<WCloudAuthorization> listener) {
        // Passes null as the data source's extra login argument; the listener goes through
        // unwrapped, so it gets the SDK result directly.
        mDataSource.login(userName, password, null, listener);
    }

    public void loginByWeChat(String code, AuthProviderListener<WCloudAuthorization> listener) {
        mDataSource.loginByWeChat(code, listener);
    }

    public void authCodeLogin(String authCode, int userType, String username, WCloudHttpCallback<WCloudAuthorization> callback) {
        // The SDK callback goes through unwrapped, unlike the code-sending calls below, which
        // report through ViewState.
        mDataSource.authCodeLogin(authCode, userType, username, callback);
    }

    public void sendRegisterAuthCode(int userType, String account, String nationCode, OnViewStateCallback<Object> callback) {
        // createCallback adapts the view-state callback, so a server failure arrives as
        // ViewState.ofError with the SDK code and message.
        mDataSource.sendRegisterAuthCode(userType, account, nationCode, createCallback(callback));
    }

    public void sendLoginAuthCode(int userType, String account, String nationCode, OnViewStateCallback<Object> callback) {
        mDataSource.sendLoginAuthCode(userType, account, nationCode, createCallback(callback));
    }

    public void sendResetCode(int userType, String phoneNum, String nationCode, OnViewStateCallback<Object> callback) {
        mDataSource.sendResetCode(userType, phoneNum, nationCode, createCallback(callback));
    }

    public void sendDeleteAccountCode(int userType, String phoneNum, String nationCode, OnViewStateCallback<Object> callback) {
        mDataSource.sendDeleteAccountCode(userType, phoneNum, nationCode, createCallback(callback));
    }

    public void sendBindAccountCode(int userType, String account, String nationCode, OnViewStateCallback<Object> callback) {
        mDataSource.sendBindAccountCode(userType, account, nationCode, createCallback(callback));
    }

    public void register(int userType, String phone, String password, String authCode, OnViewStateCallback<WCloudAuthorization> callback) {
        // The authorization for the new account goes to the callback; unlike thirdPartBindAccount,
        // nothing is stored locally here.
        mDataSource.register(userType, phone, password, authCode, createCallback(callback));
    }

    public void thirdPartBindAccount(int userType, String account, String password, String authCode, OnViewStateCallback<WCloudUser> callback) {
        // The bound account is saved as the user's name, as a login does, and the profile stored with it before the caller is told.
        mDataSource.thirdPartBindAccount(userType, account, password, authCode, createCallback(state -> {
            state.onSuccess(user -> {
                // The user name is saved before saveProfile runs, because saveProfile reads it
                // back as the row's account name.
                AppDataRepository.saveUserName(account);
                saveProfile(user);
            });
            // The callback receives the same state it was given, whether that state holds success
            // or an error.
            callback.onCallback(state);
        }));
    }

    public void logout(OnViewStateCallback<Object> callback) {
        // Only the server request is made; no user row or saved name is removed here.
        mDataSource.logout(createCallback(callback));
    }

    public void deleteAccountCheck(OnViewStateCallback<Object> callback) {
        mDataSource.deleteAccountCheck(createCallback(callback));
    }

    public void passwordResetByAuthCode(String phoneNum, String code, String password, OnViewStateCallback<WCloudUser> callback) {
        // Both password resets hand the returned user to the callback without storing it; only
        // fetchUserProfile and thirdPartBindAccount write the user table.
        mDataSource.passwordResetByAuthCode(phoneNum, code, password, createCallback(callback));
    }

    public void passwordResetByOldPassword(String phoneNum, String oldPassword, String password, OnViewStateCallback<WCloudUser> callback) {
        mDataSource.passwordResetByOldPassword(phoneNum, oldPassword, password, createCallback(callback));
    }

    public void authCodeVerify4Register(String authCode, String username, OnViewStateCallback<Object> callback) {
        mDataSource.authCodeVerify4Register(authCode, username, createCallback(callback));
    }

    public void authCodeVerify4Account(String authCode, String username, OnViewStateCallback<Object> callback) {
        mDataSource.authCodeVerify4Account(authCode, username, createCallback(callback));
    }

    public void authCodeVerify4Password(String authCode, String username, OnViewStateCallback<Object> callback) {
        mDataSource.authCodeVerify4Password(authCode, username, createCallback(callback));
    }

    public void deleteAccount(String authCode, OnViewStateCallback<Object> callback) {
        // Only the server request is made; the user row stays in the table.
        mDataSource.deleteAccount(authCode, createCallback(callback));
    }

    public void updateUserNickName(String nickName, AuthProviderListener<WCloudUser> listener) {
        // Profile edits keep the SDK listener and do not update the stored row; a later
        // fetchUserProfile brings the table up to date.
        mDataSource.updateUserNickName(nickName, listener);
    }

    public void updateUserAvatar(String path, AuthProviderListener<WCloudUser> listener) {
        mDataSource.updateUserAvatar(path, listener);
    }

    /**
     * Fetches the profile and stores it in the user table before the listener is told. The
     * listener may be null; the profile is fetched and stored all the same. The account name is
     * the one saved at login.
     */
    public void fetchUserProfile(AuthProviderListener<WCloudUser> listener) {
        mDataSource.fetchUserProfile(new AuthProviderListener<WCloudUser>() {
            @Override
            public void httpSuccessCallback(WCloudUser user) {
                saveProfile(user);
                if (listener != null) {
                    listener.httpSuccessCallback(user);
                }
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                // A failure leaves the stored profile as it was.
                if (listener != null) {
                    listener.httpFailureCallback(error);
                }
            }
        });
    }

    public LiveData<UserDetail> queryUserInfo(String uid) {
        // Returns LiveData from the user DAO, so observers follow the stored row for this uid as
        // it changes rather than getting a single read.
        return mDatabase.userDao().loadUserById(uid);
    }

    public int queryUserType(String uid) {
        // A direct, non-LiveData read of one column; being synchronous, it should not run on the
        // main thread, where Room rejects queries by default.
        return mDatabase.userDao().loadUserTypeById(uid);
    }

    public int queryUserRegisterFrom(String uid) {
        // Same direct read as queryUserType, for the register source column.
        return mDatabase.userDao().loadRegisterFromById(uid);
    }

    /**
     * 获取待加入的分享家庭
     */
    public void getShareHouse(String shareType, OnViewStateCallback<List<WCloudStayShare>> callback) {
        // The v2 share request is used; shareType is passed on unchanged.
        mDataSource.getShareV2House(shareType, createCallback(callback));
    }

    public void fetchMessageCenterTaskList(String startTime, String endTime, int page, int number, String messageTypesKey,
                                           String messageTypeTaskId, String taskType, OnViewStateCallback<WCloudTaskLogList> callback) {
        // The view-state callback goes to the data source as is, without createCallback; the time
        // range, page and number are passed on unchanged.
        mDataSource.fetchMessageCenterTaskList(startTime, endTime, page, number, messageTypesKey, messageTypeTaskId, taskType, callback);
    }

    public void fetchMessageCenterPushSwitchStatus(String params, OnViewStateCallback<WCloudPushSwitchStatus> callback) {
        mDataSource.fetchMessageCenterPushSwitchStatus(params, callback);
    }

    public void pushControl(int type, int enable, String userId, OnViewStateCallback<WCloudPushSwitchStatus.ControlListBean> callback) {
        // Unlike the push status query above, this call wraps its callback with createCallback.
        mDataSource.pushControl(type, enable, userId, createCallback(callback));
    }

    /** Stores the profile in the user table, with the account name saved at login. */
    private void saveProfile(WCloudUser user) {
        // A null user is skipped, so a success without data writes no row.
        if (user != null) {
            UserDetail userDetail = new UserDetail().convert(user);
            // convert leaves accountName unset, so it is filled from the user name saved through
            // AppDataRepository, which thirdPartBindAccount sets just before calling this.
            userDetail.setAccountName(AppDataRepository.getUserName());
            // The uid is the primary key, so a repeat save for the same user targets the same row;
            // how that clash is handled is up to insertUser.
            mDatabase.userDao().insertUser(userDetail);
        }
    }
}
