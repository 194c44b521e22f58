/*
 * Wraps UserRepository for the register, reset, bind, delete-account and code-login flows. Most
 * methods hand their arguments and the caller's callback straight to the repository, so the
 * repository alone decides how results are reported. authCodeLogin instead wraps the result and
 * rebuilds local state through loginSuccess before telling the caller. changeAPIServer points the
 * session manager at a named server, as in LoginModel.
 */
package com.lanmenex.syretro.login;

import android.app.Application;
import android.text.TextUtils;

import com.lanmenex.syretro.common.SyreTroApplication;
import com.lanmenex.syretro.common.entity.ServerAppInfo;
import com.lanmenex.syretro.common.mvvm.model.BaseModel;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.repository.data.AppDataRepository;
import com.lanmenex.syretro.data.repository.data.SPUtils;
import com.lanmenex.syretro.data.repository.user.UserRepository;
import com.lanmenex.syretro.data.repository.user.source.UserDataSourceImpl;
import com.lanmenex.syretro.sdk.WCloudSystemSettings;
import com.lanmenex.syretro.sdk.login.entity.WCloudAuthorization;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

public class RegisterOrForgetModel extends BaseModel {

    private UserRepository mUserRepository;

    public RegisterOrForgetModel(Application application) {
        super(application);
        mUserRepository = new UserRepository(new UserDataSourceImpl(), AppDatabase.getInstance(application));
    }

    /**
     * The send calls differ only in which repository method, and so which kind of code, they
     * request; their arguments pass through unchanged.
     */
    public void sendRegisterAuthCode(int userType, String phoneNum, String nationCode, final OnViewStateCallback<Object> callback) {
        mUserRepository.sendRegisterAuthCode(userType, phoneNum, nationCode, callback);
    }

    public void sendLoginAuthCode(int userType, String phoneNum, String nationCode, final OnViewStateCallback<Object> callback) {
        mUserRepository.sendLoginAuthCode(userType, phoneNum, nationCode, callback);
    }

    public void register(int userType, String phone, String password, String verCode
            , final OnViewStateCallback<WCloudAuthorization> callback) {
        mUserRepository.register(userType, phone, password, verCode, callback);
    }

    public void sendResetCode(int userType, String phoneNum, String nationCode, final OnViewStateCallback<Object> callback) {
        mUserRepository.sendResetCode(userType, phoneNum, nationCode, callback);
    }

    public void sendDeleteAccountCode(int userType, String phoneNum, String nationCode, final OnViewStateCallback<Object> callback) {
        mUserRepository.sendDeleteAccountCode(userType, phoneNum, nationCode, callback);
    }

    public void sendBindAccountCode(int userType, String account, String nationCode, final OnViewStateCallback<Object> callback) {
        mUserRepository.sendBindAccountCode(userType, account, nationCode, callback);
    }

    public void thirdPartBindAccount(int userType, String account, String password, String authCode, final OnViewStateCallback<WCloudUser> callback) {
        mUserRepository.thirdPartBindAccount(userType, account, password, authCode, callback);
    }

    /**
     * Unlike the other calls, no user type is passed here.
     */
    public void passwordResetByAuthCode(String phoneNum, String code, String password, final OnViewStateCallback<WCloudUser> callback) {
        mUserRepository.passwordResetByAuthCode(phoneNum, code, password, callback);
    }

    /**
     * The three verify calls only check a code against the given user name; their results reach
     * the caller directly.
     */
    public void authCodeVerify4Register(String authCode, String username, final OnViewStateCallback<Object> callback) {
        mUserRepository.authCodeVerify4Register(authCode, username, callback);
    }

    public void authCodeVerify4Account(String authCode, String username, final OnViewStateCallback<Object> callback) {
        mUserRepository.authCodeVerify4Account(authCode, username, callback);
    }

    public void authCodeVerify4Password(String authCode, String username, final OnViewStateCallback<Object> callback) {
        mUserRepository.authCodeVerify4Password(authCode, username, callback);
    }

    /**
     * loginSuccess runs before the success callback, so state is already saved when the caller
     * hears of it; a failure changes nothing locally.
     */
    public void authCodeLogin(String authCode, int userType, String username, final OnViewStateCallback<WCloudAuthorization> callback) {
        mUserRepository.authCodeLogin(authCode, userType, username, new WCloudHttpCallback<WCloudAuthorization>() {
            @Override
            public void httpSuccessCallback(WCloudAuthorization authorization) {
                loginSuccess(authorization);
                callback.onCallback(ViewState.ofSuccess(authorization));
            }

            @Override
            public void httpFailureCallback(WCloudHTTPError error) {
                callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
            }
        });
    }

    /**
     * Only the country region and server location survive: they are read, the store is cleared,
     * then they are written back. Unlike LoginModel, the product_list preferences are left alone.
     */
    public void loginSuccess(WCloudAuthorization authorization) {
        String countryRegion = AppDataRepository.getCountryRegion();
        int serverLocation = AppDataRepository.getServerLocation();

        SPUtils.get().clear();

        AppDataRepository.saveCountryRegion(countryRegion);
        AppDataRepository.saveServerLocation(serverLocation);

        // The user name saved here comes from the authorization, not from input.
        saveTokenInfo(authorization)
                .saveUserName(authorization.getUserName());
    }

    /**
     * The caller's callback is passed through, so results come straight from the repository.
     */
    public void deleteAccount(String auth_code, OnViewStateCallback<Object> callback) {
        mUserRepository.deleteAccount(auth_code, callback);
    }

    /**
     * Handle server switch
     */
    public void changeAPIServer(String serverName) {
        // Returns without change for an empty name or an unloaded server list; a loaded list must
        // hold at least one entry.
        if (TextUtils.isEmpty(serverName) || SyreTroApplication.getMainApplication().serverAppInfoList == null) {
            return;
        }

        //Query the corresponding serverAppInfo according to serverName
        ServerAppInfo serverAppInfo = SyreTroApplication.getMainApplication().serverAppInfoList.get(0);
        // The first matching name wins; with no match the first server is kept.
        for (ServerAppInfo info : SyreTroApplication.getMainApplication().serverAppInfoList) {
            if (TextUtils.equals(info.getServerName(), serverName)) {
                serverAppInfo = info;
                break;
            }
        }
        // The settings object is changed in place, handed back to the session manager, and its
        // location value is then cached.
        WCloudSystemSettings systemSettings = SyreTroApplication.getMainApplication().argSessionManager.getSystemSettings();
        systemSettings.serviceLocation = WCloudSystemSettings.ServiceLocation.getByValue(serverAppInfo.getServerField());
        systemSettings.appId = serverAppInfo.getAppId();
        systemSettings.appKey = serverAppInfo.getAppKey();
        systemSettings.appSecret = serverAppInfo.getAppSecret();
        //Override the existing configuration
        SyreTroApplication.getMainApplication().argSessionManager.configSystemSetting(systemSettings);
        //update the global appId
        SyreTroApplication.getMainApplication().APP_ID = serverAppInfo.getAppId();
        //Cache the server information
        AppDataRepository.saveServerLocation(systemSettings.serviceLocation.getValue());
    }
}
